package com.alveVik.BlackFps;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * Builds Prefs once for the whole process, before any screen reads or writes it.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new Prefs.Builder()
                .setContext(this)
                .setMode(MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .build();
    }
}
