/*
 * Network callback that only logs each connectivity event under a shared "NetChangeReceiver"
 * prefix after calling the base method. It keeps no state, changes nothing in the app and passes
 * no network details along.
 */
package com.velvaren.androidpandanft;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.velvaren.androidpandanft.utils.LogUtil;

public class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        LogUtil.logErr("NetChangeReceiver----------------onAvailable");
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        LogUtil.logErr("NetChangeReceiver----------------onLosing");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        LogUtil.logErr("NetChangeReceiver----------------onLost");

    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        LogUtil.logErr("NetChangeReceiver----------------onCapabilitiesChanged");

    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        LogUtil.logErr("NetChangeReceiver----------------onLinkPropertiesChanged");

    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        LogUtil.logErr("NetChangeReceiver----------------onUnavailable");

    }
}
