/*
 * Reformats an `EditText` with thousands separators as the user types; for example, typing 12345
 * shows "12,345" with the cursor moved to the end.
 */
package melneren.shopuser.mobileapp.tsutility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

    public class TsMoneyInputWatcher implements TextWatcher {

        public final EditText editText;
        public final DecimalFormat formatter = new DecimalFormat("#,###");
        public String lastText = "";

        public TsMoneyInputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // `setText` below fires this callback again; since the new text then equals
            // `lastText`, this check stops the recursion.
            if (!s.toString().equals(lastText)) {
                String text = s.toString();
                // Clearing the field skips formatting and leaves `lastText` unchanged.
                if (!text.isEmpty()) {
                    long value;
                    try {
                        // Text that still fails to parse once commas are removed is left as typed,
                        // for example a lone "-" or a value past the `long` range.
                        value = Long.parseLong(text.replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    lastText = formatter.format(value);
                    editText.setText(lastText);
                    editText.setSelection(lastText.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
