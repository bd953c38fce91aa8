// Stand-in for the StartApp native ad settings, which are not served here: it holds nothing.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
}
