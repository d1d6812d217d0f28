/*
 * Shows the currency named by the Free extra and two buttons for converting it to or from dollars.
 * Each button calls AdmobHelp.showInterstitialAd and starts ConverterActivity, passing the
 * currency and a direction string, only from the close callback given to that call. Free is kept
 * across recreation through the saved instance state. The share icon sends a text link, and the
 * rate icon opens this app's store page.
 */
package com.alveVik.BlackFps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class FreeUCandBPActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Free is shown in the title and button labels and forwarded unchanged to ConverterActivity.
     */
    String  Free;
    TextView txtFree;
    Button btnToDollar, btnDollarTo;
    ImageView imgShareFree,imgRate,imgSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_uc_and_bp);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A null bundle means a fresh launch, so Free comes from the intent; otherwise it is
        // restored from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                Free = null;
            } else {
                Free= extras.getString("Free");
            }
        } else {
            Free = (String) savedInstanceState.getSerializable("Free");
           
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Free", Free);
    }

    void initView(){
        txtFree=findViewById(R.id.txtFree);
        btnToDollar=findViewById(R.id.btnToDollar);
        btnDollarTo=findViewById(R.id.btnDollarTo);
        imgShareFree=findViewById(R.id.imgShareFree);
        imgRate=findViewById(R.id.imgRate);
        imgSetting=findViewById(R.id.imgSetting);
        // For example, Free "X" gives "Free X", "X to Dollar" and "Dollar to X"; a null Free
        // prints as "null".
        txtFree.setText(String.format("Free %s", Free));
        btnToDollar.setText(String.format("%s to Dollar", Free));
        btnDollarTo.setText(String.format("Dollar to %s", Free));
        imgShareFree.setOnClickListener(this);
        btnDollarTo.setOnClickListener(this);
        btnToDollar.setOnClickListener(this);
        // This registration is replaced by the anonymous listener below, which is why onClick has
        // no case for imgSetting.
        imgSetting.setOnClickListener(this);
        imgRate.setOnClickListener(this);

        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(FreeUCandBPActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The outer switch groups the two converter buttons, and the inner switch chooses the
        // direction string.
        switch (view.getId()) {
            case R.id.btnDollarTo:
            case R.id.btnToDollar:
                switch (view.getId()) {
                    case R.id.btnDollarTo:
                        // The intent is built inside onAdClosed, so ConverterActivity opens only
                        // if AdmobHelp calls back.
                        AdmobHelp.getInstance().showInterstitialAd(10000, false,false, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent1 = new Intent(FreeUCandBPActivity.this, ConverterActivity.class);
                                intent1.putExtra("Free",Free);
                                // ConverterActivity compares this value with the literal "Dollar
                                // to", so the resource must hold exactly that text.
                                intent1.putExtra("Converter",getResources().getString(R.string.dollar_to));
                                startActivity(intent1);
                            }
                        });

                        break;
                    case R.id.btnToDollar:
                        AdmobHelp.getInstance().showInterstitialAd(10000, false,false, new AdmobHelp.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(FreeUCandBPActivity.this, ConverterActivity.class);
                                intent.putExtra("Free",Free);
                                // ConverterActivity compares this value with the literal "to
                                // Dollar", so the resource must hold exactly that text.
                                intent.putExtra("Converter",getResources().getString(R.string.to_dollar));
                                startActivity(intent);
                            }
                        });

                        break;


                }
                break;

            case R.id.imgShareFree:


                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared link uses a fixed package id rather than getPackageName.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: " + "https://play.google.com/store/apps/details?id=" + "com.alveVik.BlackFps");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);



                break;
            case R.id.imgRate:

                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                            + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    // The flags keep the store page out of this activity's history and open it in
                    // a separate task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(this, "Unable to find play store", Toast.LENGTH_LONG)
                            .show();
                }

                break;


        }
    }
}
