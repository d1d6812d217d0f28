/*
 * Converts an amount the user types between the currency named by the Free extra and dollars, in
 * the direction named by the Converter extra, and shows the result in a custom dialog. Both extras
 * come from FreeUCandBPActivity and are restored from saved state when the activity is recreated.
 * initView reads the dialog button's text and link from the Prefs values stored by
 * MainActivity.setupConst. onClick handles both the calculate button and the share icon, while the
 * rate and settings icons have their own listeners.
 */
package com.alveVik.BlackFps;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pixplicity.easyprefs.library.Prefs;

import java.text.DecimalFormat;

public class ConverterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * onClick compares Converter with the literals "to Dollar" and "Dollar to", so the direction
     * strings sent by FreeUCandBPActivity must be exactly these texts.
     */
    String Free, Converter;
    TextView txtConverterTitle;
    ImageView imgShareConverter, imgRate, imgSetting;
    EditText edtConverter;
    Button btnCalculate;
    /**
     * Because result is a field, if Free or Converter matches no branch, the dialog shows the
     * previous result, or 0 on the first press.
     */
    double result;

    String GET_FREE_BUTTON_URL,GET_FREE_BUTTON_TEXT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // A null bundle means a fresh launch, so the values come from the intent; otherwise they
        // are the values saved by onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                Free = null;
                Converter = null;
            } else {
                Free = extras.getString("Free");
                Converter = extras.getString("Converter");
            }
        } else {
            Free = (String) savedInstanceState.getSerializable("Free");
            Converter = (String) savedInstanceState.getSerializable("Converter");
        }

        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("Free", Free);
        outState.putSerializable("Converter", Converter);
    }

    void initView() {

        // The "" defaults apply until setupConst has stored a value; the button then shows no
        // text, and the link falls back when it is clicked.
        GET_FREE_BUTTON_TEXT = Prefs.getString(ConstantValues.GET_FREE_BUTTON_TEXT, "");
        GET_FREE_BUTTON_URL = Prefs.getString(ConstantValues.GET_FREE_BUTTON_URL, "");

        Log.d("initView",GET_FREE_BUTTON_TEXT);
        Log.d("initView",GET_FREE_BUTTON_URL);

        imgShareConverter = findViewById(R.id.imgShareConverter);
        imgRate = findViewById(R.id.imgRate);
        txtConverterTitle = findViewById(R.id.txtConverterTitle);
        imgSetting = findViewById(R.id.imgSetting);
        edtConverter = findViewById(R.id.edtConverter);
        btnCalculate = findViewById(R.id.btnCalculate);
        // The listener set here for imgRate is replaced by the later setOnClickListener, so rate
        // clicks never reach onClick.
        btnCalculate.setOnClickListener(ConverterActivity.this);
        imgShareConverter.setOnClickListener(ConverterActivity.this);
        imgRate.setOnClickListener(ConverterActivity.this);
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConverterActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        // The title keeps the direction's word order; for example, Free "X" gives "X to Dollar" or
        // "Dollar to X".
        if (Converter.equals("to Dollar")) {
            txtConverterTitle.setText(String.format("%s %s", Free, Converter));
        } else {
            txtConverterTitle.setText(String.format("%s %s", Converter, Free));
        }
        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    // The store page is kept out of this app's history and opens in a separate
                    // task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(ConverterActivity.this, "Unable to find play store", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCalculate) {
            // Whitespace-only input, or text that is no number such as a lone ".", counts as empty.
            if (!isNumber(edtConverter.getText().toString().trim())) {
                AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
                dlgAlert.setMessage("Please enter any number");
                dlgAlert.setTitle("Alert!");
                dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dlgAlert.create().show();
            } else {

                Log.d("initView",GET_FREE_BUTTON_TEXT);
                Log.d("initView",GET_FREE_BUTTON_URL);

                // Free is compared with the text of two string resources, so it must equal one of
                // them exactly for a rate to apply.
                if (Free.equals(getResources().getString(R.string.robux))) {
                    if (Converter.equals("to Dollar")) {
                        // Multiplying converts to dollars and dividing converts back; for example,
                        // 10000 × 0.00018 = 1.8, and 1.8 / 0.00018 = 10000.
                        result = Double.parseDouble(edtConverter.getText().toString().trim()) * 0.00018;
                    } else if (Converter.equals("Dollar to")) {
                        result = Double.parseDouble(edtConverter.getText().toString().trim()) / 0.00018;
                    }
                } else if (Free.equals(getResources().getString(R.string.tix))) {
                    if (Converter.equals("to Dollar")) {
                        // For example, 100 × 0.07 = 7, and 7 / 0.07 = 100.
                        result = Double.parseDouble(edtConverter.getText().toString().trim()) * 0.07;
                    } else if (Converter.equals("Dollar to")) {
                        result = Double.parseDouble(edtConverter.getText().toString().trim()) / 0.07;
                    }
                }

                // Result dialog
                AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.CustomDialog);
                // The empty container is set as the dialog view before create(), so the layout
                // inflated into it appears in the dialog.
                FrameLayout container = new FrameLayout(this);
                dialog.setView(container);
                final AlertDialog alertDialog = dialog.create();
                // Because a root is given, inflate attaches the layout and returns the container
                // itself, and findViewById then searches its children.
                final View convertView = alertDialog.getLayoutInflater().inflate(R.layout.converter_dialog, container);

                Button btnConverter = convertView.findViewById(R.id.btnConverter);
                TextView txtResultConverter = convertView.findViewById(R.id.txtResultConverter);
                ImageView imgCloseConverter = convertView.findViewById(R.id.imgCloseConverter);

                btnConverter.setText(GET_FREE_BUTTON_TEXT);

                // The format keeps at most two fraction digits and does not limit the integer
                // part; for example, 1000 / 0.07 ≈ 14285.714 is shown as "14285.71".
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                txtResultConverter.setText(decimalFormat.format(result));
                imgCloseConverter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                btnConverter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                        // Used when Prefs had no stored link.
                        if (GET_FREE_BUTTON_URL == null || GET_FREE_BUTTON_URL.equals("")) {
                            GET_FREE_BUTTON_URL = "https://play.google.com/store/apps/details?id=com.UnlimitedFreeRobux.freerobux";
                        }

                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse(GET_FREE_BUTTON_URL));
                        startActivity(myIntent);
                    }
                });
                alertDialog.show();
            }
        } else if (v.getId() == R.id.imgShareConverter){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The package id is written out here rather than taken from getPackageName, so the two
            // can differ.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: " + "https://play.google.com/store/apps/details?id=" + "com.alveVik.BlackFps");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        }
    }

    /**
     * Anything Double.parseDouble accepts passes, such as "1e3", "NaN" or "2d"; an empty string
     * throws and returns false.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
