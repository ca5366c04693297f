package com.quarovik.Helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Shared helpers for screen changes and the network state.
 */
public class Helper {

    /**
     * context should be an Activity. Started from any other context without
     * FLAG_ACTIVITY_NEW_TASK, Android refuses the start.
     */
    public static void changeActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Answers "NULL" with no connected network, "WIFI" on Wi-Fi and "MOBILE" on any other network.
     */
    public static String getNetworkDetails(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network gives null. A network that is still connecting is not yet
        // connected. Both cases count as "NULL".
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "NULL";
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }
}
