/*
 * BroadcastReceiver that subclasses extend with onNetChange. registReceiver listens for
 * connectivity changes. Each broadcast reads the active network again and reports its type.
 */
package com.beltato.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells each connectivity change: the type of the active network, or -1 when there is none.
 * The registering context unregisters it with unregisterReceiver.
 */
public abstract class NetReceiver extends BroadcastReceiver {

    public abstract void onNetChange(int status);

    public void registReceiver(Context context) {
        // Registered for CONNECTIVITY_ACTION only, so onReceive handles that one broadcast.
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The type is one of the ConnectivityManager TYPE_ values, and a network that is present
        // but not connected also gives -1.
        onNetChange(info != null && info.isConnected() ? info.getType() : -1);
    }
}
