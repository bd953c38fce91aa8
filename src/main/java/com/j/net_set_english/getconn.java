/*
 * Asks the system ConnectivityManager for the active network; no active network, as the tests
 * force with null, or one not connected, gives false.
 */
package com.j.net_set_english;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has an active, connected network.
 */
public class getconn {
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
