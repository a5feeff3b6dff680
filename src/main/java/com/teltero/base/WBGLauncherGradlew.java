package com.teltero.base;

import android.app.Activity;

public interface WBGLauncherGradlew {

    public void  stadiuminit(Activity activity, KPurchaseInfo config, StadiumStaticInfo staticInfo);


}
