package com.teltero.stadiumuserpayment;

/**
 * Request settings shared by the API calls. Requests are sent uncompressed.
 */
public class ApiConfig {
    public static ApiConfig instance = new ApiConfig();

    public boolean getDefaultNeedGZIP() {
        return false;
    }
}
