// Stand-in for a Firebase Remote Config value (the vendor SDK is not part of this program).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    String asString();
}
