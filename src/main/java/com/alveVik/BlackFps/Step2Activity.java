package com.alveVik.BlackFps;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Step2Activity extends AppCompatActivity implements View.OnClickListener {

    Button btnStep2Next;
    EditText edtGameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
    }

    void initView() {

        btnStep2Next = findViewById(R.id.btnStep2Next);
        edtGameId = findViewById(R.id.edtGameId);
        btnStep2Next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnStep2Next:

                String str = edtGameId.getText().toString().trim();

                if (!(str.equals(""))) {
                    AdmobHelp.getInstance().showInterstitialAd(1000, false, false, new AdmobHelp.AdCloseListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Step2Activity.this, Step3Activity.class);
                            startActivity(intent);
                        }
                    });

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Step2Activity.this);
                    builder.setMessage("Please enter any value");
                    builder.setTitle("Alert!");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    builder.create().show();
                    break;
                }
        }
    }
}
