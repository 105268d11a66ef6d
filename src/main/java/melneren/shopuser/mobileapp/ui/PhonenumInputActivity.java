/*
 * Collects a phone number typed twice, checks that both fields are filled and identical, stores it
 * in private shared preferences and moves on to IntroActivity.
 */
package melneren.shopuser.mobileapp.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import melneren.shopuser.mobileapp.R;
import melneren.shopuser.mobileapp.ui.base.BaseActivity;

public class PhonenumInputActivity extends BaseActivity {
  public EditText phoneInput;
  public EditText phoneConfirmInput;
  public Button saveButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_phonenum_input);

    phoneInput = (EditText) findViewById(R.id.inputid);
    phoneConfirmInput = (EditText) findViewById(R.id.inputid_confirm);
    saveButton = (Button) findViewById(R.id.btn_phone_save);

    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only an empty string counts as missing, so a field of spaces passes. Focus moves to the
        // first empty field so the user can type there straight away.
        if (phoneInput.getText().toString().equals("")) {
          Toast.makeText(getApplicationContext(), R.string.phone_input_1, Toast.LENGTH_SHORT).show();
          phoneInput.requestFocus();
          return;
        }

        if (phoneConfirmInput.getText().toString().equals("")) {
          Toast.makeText(getApplicationContext(), R.string.phone_input_2, Toast.LENGTH_SHORT).show();
          phoneConfirmInput.requestFocus();
          return;
        }

        //전화번호 입력값이 일치하지 않을 경우
        if (!phoneInput.getText().toString().equals(phoneConfirmInput.getText().toString())) {
          // Matching is on exact text, so "123" and "123 " count as different, and focus is not
          // moved in this case.
          Toast.makeText(getApplicationContext(), R.string.phone_input_3, Toast.LENGTH_SHORT).show();
          return;
        }

        // Stored under the key phoneNum in the PrefData file. commit writes synchronously, and its
        // boolean result is not checked.
        SharedPreferences preferences = getSharedPreferences("PrefData", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phoneNum", phoneInput.getText().toString());
        editor.commit();

        goNextScreen();
      }
    });
  }

  /**
   * finish removes this screen, so going back from IntroActivity does not return to the phone
   * form.
   */
  public void goNextScreen() {
    Intent intent = new Intent(this, IntroActivity.class);
    startActivity(intent);
    finish();
  }
}
