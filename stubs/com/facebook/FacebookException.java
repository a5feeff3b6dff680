// Stand-in for the Facebook SDK's exception type (Facebook's share SDK is replaced here, see ShareDialog).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
