/*
 * Full-screen screen whose one text view holds the app name and, on a second line, the build's
 * version name; ScreensTest expects "BlackFps" and "Version 3.3".
 */
package com.alveVik.BlackFps;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and version.
 */
public class SettingActivity extends AppCompatActivity {

    TextView txtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }

    void initView() {
        txtVersion = findViewById(R.id.txtVersion);
        // The version comes from BuildConfig at build time, so it follows the Gradle version name,
        // not a resource.
        txtVersion.setText(String.format("%s\nVersion %s", getString(R.string.app_name), BuildConfig.VERSION_NAME));
    }
}
