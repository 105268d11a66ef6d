/*
 * Asks the user for a brand code, stores it in the "PrefData" preferences under the key_brand_code
 * string, then opens IntroActivity. It finishes itself so Back does not return here. Whatever is
 * typed is stored as it is, including empty text.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class IntroLoadAppKeyActivity extends BaseActivity {

    private EditText brandCodeInput = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_code_input);

        brandCodeInput = findViewById(R.id.edt_input_brand_code);

        findViewById(R.id.btn_input_brand_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = IntroLoadAppKeyActivity.this.getSharedPreferences("PrefData", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(IntroLoadAppKeyActivity.this.getString(R.string.key_brand_code), brandCodeInput.getText().toString());
                // commit writes synchronously, so the code is saved before IntroActivity starts.
                editor.commit();

                Intent intent = new Intent(IntroLoadAppKeyActivity.this, IntroActivity.class);
                startActivity(intent);

                IntroLoadAppKeyActivity.this.finish();
            }
        });
    }
}
