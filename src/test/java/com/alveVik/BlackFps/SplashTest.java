/*
 * Checks the splash screen's remote-config step and its timed hand-off. FirebaseRemoteConfig on
 * this classpath reads its server from the remote.config.url system property. The first test
 * serves a temporary JSON file through a file: URL and polls until the values reach Prefs. The
 * second sets no URL, so fetchAndActivate fails at once and Prefs keeps what it held.
 */
package com.alveVik.BlackFps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Cleared after each test so a URL set by one can't make another test fetch.
     */
    @After
    public void clearConfigServer() {
        System.clearProperty("remote.config.url");
    }

    @Test
    public void servedConfigReachesPrefsAndStep4RetryButton() throws Exception {
        File config = File.createTempFile("config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), "{\"retry_button_text\": \"Try again\", \"retry_button_url\": \"https://retry.example/\"}".getBytes("UTF-8"));
        System.setProperty("remote.config.url", config.toURI().toString());

        Robolectric.buildActivity(MainActivity.class).setup();
        // The fetch runs on the config's own executor thread, so the loop sleeps, then drains the
        // main looper so callbacks posted there run, for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && Prefs.getString(ConstantValues.RETRY_BUTTON_TEXT, "").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Try again", Prefs.getString(ConstantValues.RETRY_BUTTON_TEXT, ""));
        // A key the server lacks gets its default.
        assertEquals("Get Free Now", Prefs.getString(ConstantValues.GET_FREE_BUTTON_TEXT, ""));

        // The retry button's text and link must match the served values, which reach it through
        // Prefs.
        Step4Activity step4 = Robolectric.buildActivity(Step4Activity.class).setup().get();
        step4.findViewById(R.id.btnStart).performClick();
        Button retry = ShadowDialog.getLatestDialog().findViewById(R.id.btnRetry);
        assertEquals("Try again", retry.getText().toString());
        retry.performClick();
        Intent opened = shadowOf(step4).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://retry.example/", opened.getDataString());
    }

    @Test
    public void withNoConfigServerPrefsStayAndWelcomeOpensAfterThreeSeconds() {
        Prefs.putString(ConstantValues.RETRY_BUTTON_TEXT, "Old");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Old", Prefs.getString(ConstantValues.RETRY_BUTTON_TEXT, ""));
        // No looper time has passed yet, so the splash must not have started anything.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
