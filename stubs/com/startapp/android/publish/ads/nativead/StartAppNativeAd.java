// Stand-in for the StartApp native ad, which is not served here: no ad ever loads.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;

public class StartAppNativeAd {
    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences) {
    }
}
