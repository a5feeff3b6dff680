package com.teltero.base.other;

import com.teltero.base.userpayment.TelteRoCallback;

/**
 * Facebook share feature, provided by an optional module through StadiumFeatureInstanceMap.
 */
public interface StadiumFacebookShare {
    void shareUrl(String contentUrl, TelteRoCallback<String> callback);

    void shareImage(byte[] imgBytes, TelteRoCallback<String> callback);
}
