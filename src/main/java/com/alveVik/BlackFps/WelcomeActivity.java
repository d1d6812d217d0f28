package com.alveVik.BlackFps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixidev.gdpr.GDPRChecker;
import com.pixplicity.easyprefs.library.Prefs;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {
    Button wbAccess;
    Button freeBP;
    Button freeUC;

    ImageView imgShareWelcome,imgRate,imgSetting;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();

        new GDPRChecker().withContext(this).withPrivacyUrl("https://privacy-policy.example/").withPublisherIds(Prefs.getString(ConstantValues.ADMOB_PUB_ID, getString(R.string.pub_id))).check();
        AdmobHelp.getInstance().init(this, Prefs.getString(ConstantValues.ADMOB_ID, getResources().getString(R.string.app_ad_id)), Prefs.getString(ConstantValues.INTRESTIAL_ID, getResources().getString(R.string.interstitial_ad_unit_id)));
    }

    void initView(){
        imgShareWelcome=findViewById(R.id.imgShareWelcome);
        wbAccess=findViewById(R.id.wbAccess);
        freeBP=findViewById(R.id.freeBP);
        freeUC=findViewById(R.id.freeUC);
        imgRate=findViewById(R.id.imgRate);
        imgSetting=findViewById(R.id.imgSetting);

        wbAccess.setOnClickListener(this);
        freeBP.setOnClickListener(this);
        freeUC.setOnClickListener(this);
        imgShareWelcome.setOnClickListener(this);
        imgRate.setOnClickListener(this);

        imgSetting.setOnClickListener(this);

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this,SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.freeUC:
            case R.id.freeBP:
            case R.id.wbAccess:
                switch (view.getId()) {
                    case R.id.freeUC:
                        AdmobHelp.getInstance().showInterstitialAd(10000, false, false, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(WelcomeActivity.this, FreeUCandBPActivity.class);
                                intent.putExtra("Free", getResources().getString(R.string.robux));
                                startActivity(intent);
                            }
                        });
                        break;
                    case R.id.freeBP:
                        AdmobHelp.getInstance().showInterstitialAd(10000, false, false, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(WelcomeActivity.this, FreeUCandBPActivity.class);
                                intent.putExtra("Free", getResources().getString(R.string.tix));
                                startActivity(intent);
                            }
                        });
                        break;

                    case R.id.wbAccess:
                        AdmobHelp.getInstance().showInterstitialAd(10000, false, false, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(WelcomeActivity.this, Step1Activity.class);
                                startActivity(intent);
                            }
                        });

                        break;
                }
                break;
            case R.id.imgShareWelcome:

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.alveVik.BlackFps");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

                break;

            case R.id.imgRate:
                try {
                    Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
                    startActivity(rateIntent);

                } catch (Exception e) {
                    Toast.makeText (this, "Unable to find play store", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

        flags |=  Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }
}
