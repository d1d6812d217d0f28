/*
 * Drives the app's screens under Robolectric by clicking views and reading the intents, dialogs
 * and toasts that follow. Screens that need a currency or a direction are opened through open,
 * which sets the "Free" and "Converter" extras the way FreeUCandBPActivity passes them. No started
 * activity is really launched; each getNextStartedActivity call pops the oldest recorded start, so
 * the reads must match the clicks one for one. Dialog checks read the latest dialog Robolectric
 * saw, so they must follow straight after the click that opened it.
 */
package com.alveVik.BlackFps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Both the share text and the rate intent must carry this page, which ends in the app's
     * package name.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.alveVik.BlackFps";

    /**
     * A null argument is still put as an extra, so the screen reads null for it; setup takes the
     * activity through resume before returning the controller.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, String free, String converter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("Free", free).putExtra("Converter", converter);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void welcomeButtonsOpenTheirScreens() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // freeUC must open the free screen with "Robux", freeBP with "Tix", and wbAccess must open
        // Step1; each start is popped before the next click.
        welcome.findViewById(R.id.freeUC).performClick();
        Intent robux = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FreeUCandBPActivity.class.getName(), robux.getComponent().getClassName());
        assertEquals("Robux", robux.getStringExtra("Free"));
        welcome.findViewById(R.id.freeBP).performClick();
        assertEquals("Tix", shadowOf(welcome).getNextStartedActivity().getStringExtra("Free"));
        welcome.findViewById(R.id.wbAccess).performClick();
        assertEquals(Step1Activity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateAndSettingsIconsOnEachScreen() {
        // Each screen has its own share id but the same rate and settings ids, so shareIds lines
        // up with screens by index.
        Activity[] screens = {
                Robolectric.buildActivity(WelcomeActivity.class).setup().get(),
                open(FreeUCandBPActivity.class, "Robux", null).get(),
                open(ConverterActivity.class, "Robux", "to Dollar").get()};
        int[] shareIds = {R.id.imgShareWelcome, R.id.imgShareFree, R.id.imgShareConverter};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = screens[i];
            screen.findViewById(shareIds[i]).performClick();
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("Hey check out my app at: " + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

            screen.findViewById(R.id.imgRate).performClick();
            Intent rate = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(STORE_PAGE, rate.getDataString());
            // The flags are compared whole, so any extra or missing flag fails.
            assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, rate.getFlags());

            screen.findViewById(R.id.imgSetting).performClick();
            assertEquals(SettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            // With no store app to open the page, the user gets a toast.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            screen.findViewById(R.id.imgRate).performClick();
            assertEquals("Unable to find play store", ShadowToast.getTextOfLatestToast());
            // Turned off again so the next screen's share and settings starts are not checked
            // against installed activities.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("BlackFps\nVersion 3.3", text(setting, R.id.txtVersion));
    }

    @Test
    public void directionsOpenConverterWithCurrencyAndDirection() {
        // Opened with no direction, the free screen labels itself and both buttons from the
        // currency alone.
        FreeUCandBPActivity free = open(FreeUCandBPActivity.class, "Tix", null).get();
        assertEquals("Free Tix", text(free, R.id.txtFree));
        assertEquals("Tix to Dollar", text(free, R.id.btnToDollar));
        assertEquals("Dollar to Tix", text(free, R.id.btnDollarTo));

        free.findViewById(R.id.btnToDollar).performClick();
        Intent toDollar = shadowOf(free).getNextStartedActivity();
        assertEquals(ConverterActivity.class.getName(), toDollar.getComponent().getClassName());
        assertEquals("Tix", toDollar.getStringExtra("Free"));
        assertEquals("to Dollar", toDollar.getStringExtra("Converter"));
        free.findViewById(R.id.btnDollarTo).performClick();
        assertEquals("Dollar to", shadowOf(free).getNextStartedActivity().getStringExtra("Converter"));
    }

    @Test
    public void converterAlertsOnEmptyFieldAndShowsEachResult() {
        ConverterActivity empty = open(ConverterActivity.class, "Robux", "to Dollar").get();
        // An empty field must raise an alert whose text sits in Android's standard message view.
        empty.findViewById(R.id.btnCalculate).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please enter any number", message.getText().toString());
        ((EditText) empty.findViewById(R.id.edtConverter)).setText(".");
        // A lone dot is not a number either and gets the same alert.
        empty.findViewById(R.id.btnCalculate).performClick();
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please enter any number", message.getText().toString());

        // Amounts of a dollar or more: the JVM's DecimalFormat, unlike Android's, prints "##.##"
        // with a leading zero below one.
        String[][] cases = {
                {"Robux", "to Dollar", "12345", "2.22"}, {"Robux", "Dollar to", "1", "5555.56"},
                {"Tix", "to Dollar", "25", "1.75"}, {"Tix", "Dollar to", "7", "100"}};
        // The expected results fit 0.00018 dollars a Robux and 0.07 a Tix: 12345 × 0.00018 =
        // 2.2221, printed 2.22; 1 / 0.00018 = 5555.555…, rounded to 5555.56; 7 / 0.07 = 100,
        // printed bare because "##.##" makes fraction digits optional.
        for (String[] c : cases) {
            ConverterActivity converter = open(ConverterActivity.class, c[0], c[1]).get();
            ((EditText) converter.findViewById(R.id.edtConverter)).setText(c[2]);
            converter.findViewById(R.id.btnCalculate).performClick();
            // Each case opens a fresh converter, so the latest dialog is this case's result.
            Dialog result = ShadowDialog.getLatestDialog();
            assertEquals(c[3], ((TextView) result.findViewById(R.id.txtResultConverter)).getText().toString());
        }
    }

    @Test
    public void resultButtonOpensPrefsLinkOrFallbackAndCloseCancels() {
        // Prefs persists through the loop, so this button text holds for both runs.
        Prefs.putString(ConstantValues.GET_FREE_BUTTON_TEXT, "Get it");
        Prefs.putString(ConstantValues.GET_FREE_BUTTON_URL, "https://free.example/");
        String[] expected = {"https://free.example/", "https://play.google.com/store/apps/details?id=com.UnlimitedFreeRobux.freerobux"};
        for (String url : expected) {
            ConverterActivity converter = open(ConverterActivity.class, "Tix", "to Dollar").get();
            ((EditText) converter.findViewById(R.id.edtConverter)).setText("3");
            converter.findViewById(R.id.btnCalculate).performClick();
            Dialog result = ShadowDialog.getLatestDialog();
            assertEquals("Get it", ((TextView) result.findViewById(R.id.btnConverter)).getText().toString());
            result.findViewById(R.id.btnConverter).performClick();
            assertEquals(url, shadowOf(converter).getNextStartedActivity().getDataString());
            // Emptied after the first run so the second run gets the fixed store page.
            Prefs.putString(ConstantValues.GET_FREE_BUTTON_URL, "");
        }
        Dialog result = ShadowDialog.getLatestDialog();
        // Shown again first, so a false isShowing can only come from the close click.
        result.show();
        result.findViewById(R.id.imgCloseConverter).performClick();
        assertEquals(false, result.isShowing());
    }

    @Test
    public void screensKeepTheirExtrasWhenRecreated() {
        // recreate rebuilds the activity with the same intent, so the titles must come out right a
        // second time.
        ConverterActivity converter = open(ConverterActivity.class, "Robux", "Dollar to").recreate().get();
        assertEquals("Dollar to Robux", text(converter, R.id.txtConverterTitle));
        FreeUCandBPActivity free = open(FreeUCandBPActivity.class, "Tix", null).recreate().get();
        assertEquals("Free Tix", text(free, R.id.txtFree));
    }
}
