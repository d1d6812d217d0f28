/*
 * Checks ConstantValues' helpers under Robolectric: the string checks, the network check against
 * shadowed connectivity, and setting an image from a drawable id. The connectivity test gives the
 * active network capabilities with one transport at a time, so each check sees just that
 * transport.
 */
package com.alveVik.BlackFps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class ConstantValuesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void isEmptyAndIsValidEmail() {
        assertTrue(ConstantValues.isEmpty(null));
        assertTrue(ConstantValues.isEmpty(""));
        // Blank but non-empty input is not empty, so no trimming is done.
        assertFalse(ConstantValues.isEmpty("  "));
        assertTrue(ConstantValues.isValidEmail("user@mail.example"));
        assertFalse(ConstantValues.isValidEmail("user@"));
        assertFalse(ConstantValues.isValidEmail(""));
    }

    @Test
    public void onlyWifiOrCellularCountsAsConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] transports = {NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI};
        // Read pairwise with transports: ethernet alone is not connected, while cellular and wifi
        // are.
        boolean[] connected = {false, true, true};
        for (int i = 0; i < transports.length; i++) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(transports[i]);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            assertEquals(connected[i], ConstantValues.isConnected(context));
        }
        // With no active network info the check must give false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(ConstantValues.isConnected(context));
    }

    @Test
    public void setImageBackgroundKeepsImageOnUnknownId() {
        ImageView image = new ImageView(context);
        ConstantValues.setImageBackground(context, R.drawable.ic_rate, image);
        Drawable rate = image.getDrawable();
        assertEquals(R.drawable.ic_rate, shadowOf(rate).getCreatedFromResId());
        // After the second id, the image must still hold the very same drawable object it had
        // before.
        ConstantValues.setImageBackground(context, 0x7f0fffff, image);
        assertSame(rate, image.getDrawable());
    }
}
