package com.alveVik.BlackFps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Step3Activity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    Spinner spin;
    String[] amounts = {"5000R$", "10000R$", "50000R$", "100000R$", "500000R$", "150000R$"};
    TextView txtSpinner;
    Button btnStep3Next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step3);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }

    void initView() {

        btnStep3Next = findViewById(R.id.btnStep3Next);
        txtSpinner = findViewById(R.id.txtSpinner);

        btnStep3Next.setOnClickListener(this);
        spin = findViewById(R.id.spinner);
        spin.setOnItemSelectedListener(this);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, amounts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnStep3Next:
                AdmobHelp.getInstance().showInterstitialAd(1000, false, false, new AdmobHelp.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(Step3Activity.this, Step4Activity.class);
                        startActivity(intent);
                    }
                });

                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        txtSpinner.setText(amounts[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
