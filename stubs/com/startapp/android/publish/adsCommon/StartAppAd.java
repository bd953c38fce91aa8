// Stand-in for the StartApp interstitial, which is not served here: no ad ever loads or shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public enum AdMode { AUTOMATIC }

    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public void loadAd(AdMode mode) {
    }

    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
