// Stand-in for the Adjust SDK's attribution listener (the vendor SDK is not part of this program).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
