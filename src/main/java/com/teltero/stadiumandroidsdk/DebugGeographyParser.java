package com.teltero.stadiumandroidsdk;

/**
 * Maps a UMP debug geography name to its numeric value.
 */
public final class DebugGeographyParser {

    /**
     * Parses a debug geography {@code String} representation.
     *
     * @param name the enum name to be converted
     * @return 1, 2 or 3 for the disabled, EEA and not-EEA geographies
     */
    public static int parse(String name) {
        // Mirrors Enum.valueOf. Null gives NullPointerException, and any other unmatched name
        // gives IllegalArgumentException. Matching is exact and case-sensitive.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("UMP_DEBUG_GEOGRAPHY_DISABLED")) {
            return 1;
        } else if (name.equals("UMP_DEBUG_GEOGRAPHY_EEA")) {
            return 2;
        } else if (name.equals("UMP_DEBUG_GEOGRAPHY_NOT_EEA")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.teltero.stadiumandroidsdk.QMLMysticalDecrypt.EYColors." + name);
        }
    }

}
