/*
 * Splash screen that sets up Firebase Remote Config with in-app defaults, starts a fetch, and
 * after 3000 ms opens WelcomeActivity and finishes. When fetchAndActivate succeeds, setupConst
 * copies each value into Prefs, where screens such as ConverterActivity read them; a failed fetch
 * only logs, so Prefs keeps whatever earlier runs stored. The timer does not wait for the fetch,
 * and the completion listener is scoped to this activity and removed when it stops, so a fetch
 * that completes after the splash closes stores nothing.
 */
package com.alveVik.BlackFps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity {

    ImageView image;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * A Handler made without arguments uses the looper of the thread that creates it, the main
     * thread here, so the delayed Runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

            // getInstance returns the same default instance that the initializer already obtained.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(0L)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // getString returns these values when no remote value exists; ADMOB_PUB_ID has no
            // default, so it reads as an empty string in that case.
            Map<String, Object> defaultValues = new HashMap<>();
            defaultValues.put(ConstantValues.ADMOB_ID, getResources().getString(R.string.app_ad_id));
            defaultValues.put(ConstantValues.INTRESTIAL_ID, getResources().getString(R.string.interstitial_ad_unit_id));
            defaultValues.put(ConstantValues.RETRY_BUTTON_URL, "https://play.google.com/store/apps/details?id=com.alveVik.BlackFps");
            defaultValues.put(ConstantValues.RETRY_BUTTON_TEXT, "Retry");
            defaultValues.put(ConstantValues.GET_FREE_BUTTON_URL, "https://play.google.com/store/apps/details?id=com.alveVik.BlackFps");
            defaultValues.put(ConstantValues.GET_FREE_BUTTON_TEXT, "Get Free Now");
            mFirebaseRemoteConfig.setDefaultsAsync(defaultValues);

            setupService();



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();

    }

    private void setupService() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // Success covers both a fresh activation and a case where nothing new was
                        // activated, so setupConst also rewrites Prefs with values that are
                        // already active.
                        if (task.isSuccessful()) {
                            setupConst();
                        } else {
                            Log.d("dvv", "setupService: " + task.getException());
                        }
                    }
                });
    }

    private void setupConst() {
        // Each key is used for both the remote parameter and the Prefs entry, so the remote names
        // must equal the ConstantValues strings.
        Prefs.putString(ConstantValues.INTRESTIAL_ID, mFirebaseRemoteConfig.getString(ConstantValues.INTRESTIAL_ID));
        Prefs.putString(ConstantValues.ADMOB_ID, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_ID));

        Prefs.putString(ConstantValues.RETRY_BUTTON_TEXT, mFirebaseRemoteConfig.getString(ConstantValues.RETRY_BUTTON_TEXT));
        Prefs.putString(ConstantValues.RETRY_BUTTON_URL, mFirebaseRemoteConfig.getString(ConstantValues.RETRY_BUTTON_URL));

        Prefs.putString(ConstantValues.GET_FREE_BUTTON_TEXT, mFirebaseRemoteConfig.getString(ConstantValues.GET_FREE_BUTTON_TEXT));
        Prefs.putString(ConstantValues.GET_FREE_BUTTON_URL, mFirebaseRemoteConfig.getString(ConstantValues.GET_FREE_BUTTON_URL));

        Prefs.putString(ConstantValues.ADMOB_PUB_ID, mFirebaseRemoteConfig.getString(ConstantValues.ADMOB_PUB_ID));
    }

    void initView() {

        image = findViewById(R.id.pubgMan);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(MainActivity.this, WelcomeActivity.class);
                startActivity(intent);
                // finish() removes the splash from the back stack, so pressing back from
                // WelcomeActivity does not return here.
                finish();
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 3000 ms cancels the move to WelcomeActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
