/*
 * Walks the four step screens under Robolectric, checking each one's input rule and the screen it
 * starts next. InterstitialAd here never reports a loaded ad, so AdmobHelp.showInterstitialAd
 * calls its listener at once and any screen waiting on it moves on within the same click. Step4's
 * dialog runs on timed main-looper posts, which the last test advances by set durations.
 */
package com.alveVik.BlackFps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    /**
     * Pops the next recorded start; a screen that started nothing gives a NullPointerException
     * here.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void versionButtonMovesToStep2ThroughAdmobHelp() {
        Step1Activity step1 = Robolectric.buildActivity(Step1Activity.class).setup().get();
        step1.findViewById(R.id.btnKoreanVersion).performClick();
        assertEquals(Step2Activity.class.getName(), nextScreen(step1));
    }

    @Test
    public void step2AlertsOnEmptyIdAndMovesOnWithOne() {
        Step2Activity step2 = Robolectric.buildActivity(Step2Activity.class).setup().get();
        ((EditText) step2.findViewById(R.id.edtGameId)).setText("  ");
        // An ID of only spaces counts as empty here, unlike ConstantValues.isEmpty, which treats "
        // " as filled.
        step2.findViewById(R.id.btnStep2Next).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Please enter any value", message.getText().toString());
        // The alert must also stop the move, so nothing was started.
        assertEquals(null, shadowOf(step2).getNextStartedActivity());

        ((EditText) step2.findViewById(R.id.edtGameId)).setText("12345");
        step2.findViewById(R.id.btnStep2Next).performClick();
        assertEquals(Step3Activity.class.getName(), nextScreen(step2));
    }

    @Test
    public void step3ShowsChosenAmountAndMovesToStep4() {
        Step3Activity step3 = Robolectric.buildActivity(Step3Activity.class).setup().get();
        ((Spinner) step3.findViewById(R.id.spinner)).setSelection(2);
        // The spinner tells its listener about the selection through a post, so the looper is
        // drained before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50000R$", ((TextView) step3.findViewById(R.id.txtSpinner)).getText().toString());
        step3.findViewById(R.id.btnStep3Next).performClick();
        assertEquals(Step4Activity.class.getName(), nextScreen(step3));
    }

    @Test
    public void step4DialogRevealsTextsAsSecondsPassAndRetryFallsBack() {
        Step4Activity step4 = Robolectric.buildActivity(Step4Activity.class).setup().get();
        step4.findViewById(R.id.btnStart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekBarStartDialog);
        View text2 = dialog.findViewById(R.id.txtStartDialog2);
        View text3 = dialog.findViewById(R.id.txtStartDialog3);

        // Traced from the asserts: after 14 s the bar reads 13 and the second text is hidden; at
        // 15 s the second text shows; at 16 s the bar is back to 0; by 30 s the third text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(13, seekBar.getProgress());
        assertEquals(View.GONE, text2.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, text2.getVisibility());
        assertEquals(View.GONE, text3.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, seekBar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.VISIBLE, text3.getVisibility());

        // No retry URL was put in Prefs, so the button must open this fixed store page.
        dialog.findViewById(R.id.btnRetry).performClick();
        Intent opened = shadowOf(step4).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.UnlimitedFreeRobux.freerobux", opened.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        // After retry no task may remain on the main looper, so the dialog's timed posts must have
        // stopped.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
