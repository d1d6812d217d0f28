package com.alveVik.BlackFps;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows an interstitial between screens. The caller's next step runs in onAdClosed, which is
 * called at once when no ad is loaded or the last one showed too recently.
 */
public class AdmobHelp {

    private static AdmobHelp instance;
    private InterstitialAd mInterstitialAd;
    private AdCloseListener adCloseListener;
    private long lastShownTime;

    public static AdmobHelp getInstance() {
        if (instance == null) {
            instance = new AdmobHelp();
        }
        return instance;
    }

    public void init(Context context, String appId, String interstitialUnitId) {
        MobileAds.initialize(context, appId);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(interstitialUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                }
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * @param minInterval least time in milliseconds since the last interstitial shown
     * @param unused1     every caller passes false; nothing depends on it
     * @param unused2     every caller passes false; nothing depends on it
     */
    public void showInterstitialAd(int minInterval, boolean unused1, boolean unused2, AdCloseListener listener) {
        long now = System.currentTimeMillis();
        if (mInterstitialAd != null && mInterstitialAd.isLoaded() && now - lastShownTime >= minInterval) {
            lastShownTime = now;
            adCloseListener = listener;
            mInterstitialAd.show();
        } else {
            listener.onAdClosed();
        }
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
