/*
 * Starts optional feature modules by class name. initModules walks the name list in order, loads
 * each class reflectively, creates it with its no-argument constructor and calls stadiuminit with
 * the same activity, purchase info and static info. Names whose class cannot be found, or cannot
 * be accessed or instantiated, are logged and skipped.
 */
package com.teltero.stadiumandroidsdk;

import android.app.Activity;
import android.util.Log;

import com.teltero.base.KPurchaseInfo;
import com.teltero.base.StadiumStaticInfo;
import com.teltero.base.StadiumModule;
import com.teltero.base.util.StadiumStrings;


public class ModuleLauncher {
    /**
     * Modules are initialized in the order listed here. The array is public and mutable, so
     * changing it before initModules changes what starts.
     */
    public static String[] moduleClassNames = new String[]{
            StadiumStrings.firebase_main_module,
            com.teltero.stadiumfirebase.StadiumFirebaseMainStadiumModule.class.getName(),
            // 加入facebook的接口工厂
            StadiumStrings.facebook_upload_logger,
            StadiumStrings.facebook_share_impl,
            com.teltero.stadiumfacebook.StadiumFacebookShareModule.class.getName(),
    };
    /**
     * Each class needs an accessible no-arg constructor and must implement StadiumModule. A
     * ClassCastException, or any exception from stadiuminit, is not caught here and ends the loop.
     */
    public static void initModules(final Activity activity, final KPurchaseInfo purchaseInfo, final StadiumStaticInfo staticInfo) {
        // Each name is handled on its own, so a missing class does not stop the ones after it.
        for (String current : moduleClassNames) {
            try {
                Class<?> cl = Class.forName(current);
                Log.d(StadiumAndroidSDK.logTag, StadiumStrings.model_factory_class_found + current);
                ((StadiumModule) cl.newInstance()).stadiuminit(activity
                        , purchaseInfo, staticInfo);
            } catch (ClassNotFoundException ex) {
                // A missing class is logged only at debug level.
                Log.d(StadiumAndroidSDK.logTag, StadiumStrings.model_factory_class_not_found + current);
            } catch (IllegalAccessException exception){
                // Access failures are logged as errors, and the loop moves on to the next name.
                Log.e(StadiumAndroidSDK.logTag, StadiumStrings.model_factory_illegal_access + current);
            } catch (InstantiationException ex){
                // Instantiation failures are also logged as errors and skipped.
                Log.e(StadiumAndroidSDK.logTag, StadiumStrings.model_factory_instantiation + current);
            }
        }
    }
}
