/*
 * Answers two network questions: whether an active connection exists, via ConnectivityManager, and
 * which local IPv4 address the device holds, found by walking its network interfaces.
 */
package com.zaltarix.zaltarix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaltarix.zaltarix.ApplicationZaltarix_;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetWorkUtils {
    /** Whether the device has a connected network. */
    public static boolean checkNet() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationZaltarix_.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's first non-loopback IPv4 address, or "" when there is none. */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so the first
            // match wins; any exception, including one from a null interface list, ends in "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return "";
    }
}
