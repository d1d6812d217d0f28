/*
 * Holds the key names that MainActivity uses both as Remote Config parameter names and as Prefs
 * keys, along with static helpers for empty-text checks, email validation, network checks and
 * setting image drawables. Because each key serves both lookups, renaming a value changes the
 * remote parameter that is read as well as the preference that other screens read back.
 */
package com.alveVik.BlackFps;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.ImageView;

public class ConstantValues {

    /**
     * The left-hand value is the string that matters; each one must match the remote parameter
     * name and the Prefs key read elsewhere.
     */
    public static String ADMOB_ID="admob_id";
    public static String ADMOB_PUB_ID="publisher_id";

    public static String RETRY_BUTTON_TEXT="retry_button_text";
    public static String RETRY_BUTTON_URL="retry_button_url";
    public static String GET_FREE_BUTTON_TEXT="get_free_button_text";
    public static String GET_FREE_BUTTON_URL="get_free_button_url";
    public static String INTRESTIAL_ID="interstitial_ad";
    /**
     * Checks only for null or zero length, so "  " counts as non-empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isValidEmail(CharSequence target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }

    /**
     * Counts only Wi-Fi or cellular as connected; other transports, such as Ethernet, return
     * false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 (M) the active network's capabilities are used; older releases fall back to
        // the NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivity == null)
                return false;
            NetworkCapabilities nc = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
            // getNetworkCapabilities returns null when there is no active network, which is
            // reported as not connected.
            return (nc != null && (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)));
        } else {
            if (connectivity == null)
                return false;
            NetworkInfo nInfo = connectivity.getActiveNetworkInfo();
            return nInfo != null && (nInfo.getType() == (ConnectivityManager.TYPE_WIFI) || nInfo.getType() == (ConnectivityManager.TYPE_MOBILE) );
        }
    }

    /**
     * Does nothing when the context or view is null; any failure, such as an unknown resource id,
     * is printed instead of thrown.
     */
    public static void setImageBackground(Context context, int resID, ImageView imageView) {
        try {
            if (context != null && imageView != null) {
                // The themed getDrawable overload exists from API 21 (Lollipop); older releases
                // use the untyped overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setImageDrawable(context.getResources().getDrawable(resID, context.getApplicationContext().getTheme()));
                } else {
                    imageView.setImageDrawable(context.getResources().getDrawable(resID));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
