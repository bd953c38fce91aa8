// Stand-in for the Google Mobile Ads start-up call, which is not served here: it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
