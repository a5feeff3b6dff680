package com.teltero.stadiumandroidsdk;

import com.teltero.base.util.StadiumStrings;

/**
 * Adapter interface class names; the first that loads is used.
 */
public class AdapterClassHolder {
    public static String[] adapterClassNames = new String[]{
            StadiumStrings.adapter_interface_class,
            com.teltero.stadiummax.StadiumMaxAdapter.class.getName()
    };
}
