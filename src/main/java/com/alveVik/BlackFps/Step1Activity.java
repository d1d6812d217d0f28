/*
 * Shows five version buttons that all behave the same way: any click calls
 * AdmobHelp.showInterstitialAd and opens Step2Activity from its close callback. The pressed button
 * is not passed along, so Step2Activity cannot tell which one was chosen. This activity is not
 * finished, so pressing back returns to it.
 */
package com.alveVik.BlackFps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Step1Activity extends AppCompatActivity implements View.OnClickListener {

    Button btnLiteVersion,btnChineseVersion,btnKoreanVersion,btnNormalVersion,btnVietnameseVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }

    void initView() {

        btnChineseVersion = findViewById(R.id.btnChineseVersion);
        btnKoreanVersion = findViewById(R.id.btnKoreanVersion);
        btnLiteVersion = findViewById(R.id.btnLiteVersion);
        btnNormalVersion = findViewById(R.id.btnNormalVersion);
        btnVietnameseVersion = findViewById(R.id.btnVietnameseVersion);

        btnChineseVersion.setOnClickListener(this);
        btnKoreanVersion.setOnClickListener(this);
        btnLiteVersion.setOnClickListener(this);
        btnNormalVersion.setOnClickListener(this);
        btnVietnameseVersion.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The same listener handles all five buttons, and the clicked view is never examined.
        AdmobHelp.getInstance().showInterstitialAd(10000, false,false, new AdmobHelp.AdCloseListener() {
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(Step1Activity.this,Step2Activity.class);
                startActivity(intent);
            }
        });

    }
}
