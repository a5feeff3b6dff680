package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Adapter interface class names; holds a single entry.
 */
public class AdapterClassHolder {
    public static String[] adapterClassNames = new String[]{
            StadiumStrings.adapter_interface_class
    };
}
