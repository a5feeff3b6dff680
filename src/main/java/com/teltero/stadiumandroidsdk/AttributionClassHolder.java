package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Attribution interface class names; holds a single entry.
 */
public class AttributionClassHolder {
    public static String[] attributionClassNames = new String[]{
            StadiumStrings.attribution_interface_class
    };
}
