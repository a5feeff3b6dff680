// Stand-in for the Facebook SDK's result callback (Facebook's share SDK is replaced here, see ShareDialog).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
