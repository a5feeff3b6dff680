package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Attribution interface class names; the first that loads is used.
 */
public class AttributionClassHolder {
    public static String[] attributionClassNames = new String[]{
            StadiumStrings.attribution_interface_class,
            com.teltero.stadiumadjust.StadiumAdjust.class.getName()
    };
}
