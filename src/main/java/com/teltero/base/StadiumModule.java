/*
 * Contract for a feature module, started once with the activity, purchase configuration and static
 * info.
 */
package com.teltero.base;

import android.app.Activity;

public interface StadiumModule {

    public void  stadiuminit(Activity activity, KPurchaseInfo config, StadiumStaticInfo staticInfo);


}
