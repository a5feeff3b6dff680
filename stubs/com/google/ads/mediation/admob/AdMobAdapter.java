// Stand-in for the AdMob mediation adapter class of Google Mobile Ads (not served here). The code
// only names it as the key of an AdRequest's network extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
