package com.alveVik.BlackFps;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

public class Step4Activity extends AppCompatActivity   implements View.OnClickListener {
    Button btnStart;

    String RETRY_BUTTON_TEXT, RETRY_BUTTON_URL;
    final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step4);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void initView(){
        btnStart= findViewById(R.id.btnStart);
        btnStart.setOnClickListener(this);
        RETRY_BUTTON_TEXT = Prefs.getString(ConstantValues.RETRY_BUTTON_TEXT, "");
        RETRY_BUTTON_URL = Prefs.getString(ConstantValues.RETRY_BUTTON_URL, "");

        Log.d ("initView", RETRY_BUTTON_TEXT);
        Log.d ("initView", RETRY_BUTTON_URL);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btnStart:
                AlertDialog.Builder builder = new AlertDialog.Builder(Step4Activity.this);

                FrameLayout frameView = new FrameLayout(this);
                builder.setView(frameView);
                final AlertDialog alertDialog = builder.create();

                LayoutInflater inflater = alertDialog.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.start_dialog, frameView);
                final Button btnRetry=dialogView.findViewById(R.id.btnRetry);
                TextView txtStartDialog1=dialogView.findViewById(R.id.txtStartDialog1);
                final TextView txtStartDialog2=dialogView.findViewById(R.id.txtStartDialog2);
                final TextView txtStartDialog3=dialogView.findViewById(R.id.txtStartDialog3);

                final SeekBar seekBarStartDialog=dialogView.findViewById(R.id.seekBarStartDialog);

                btnRetry.setText(RETRY_BUTTON_TEXT);

                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                        if (RETRY_BUTTON_URL == null || RETRY_BUTTON_URL.equals(""))
                            RETRY_BUTTON_URL = "https://play.google.com/store/apps/details?id=com.UnlimitedFreeRobux.freerobux";

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(RETRY_BUTTON_URL));
                        startActivity(intent);
                    }
                });

                seekBarStartDialog.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        handler.removeCallbacksAndMessages(null);
                    }
                });
                // Advances the seek bar every second while the dialog shows; the first fill
                // restarts it and reveals the second text, the next fill reveals the third text.
                handler.postDelayed(new Runnable() {
                    private int time = 0;
                    private int progress = 0;
                    @Override
                    public void run() {
                        seekBarStartDialog.setProgress (progress);
                        time += 1000;
                        progress++;
                        handler.postDelayed (this, 1000);
                        if (progress ==15 && time < 20000) {
                            progress = 0;
                            txtStartDialog2.setVisibility (View.VISIBLE);
                        }
                        if (progress ==15 && time < 35000)
                            txtStartDialog3.setVisibility (View.VISIBLE);


                    }
                }, 1000);

                alertDialog.show();

        }
    }
}
