/*
 * Reformats an editable numeric field as grouped digits on every edit, using a flag to ignore the
 * change its own rewrite fires.
 */
package melneren.shopuser.mobileapp.custom;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyInputWatcher implements TextWatcher {
    // Guards against re-entry while the text is being replaced
    public boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The replace below re-enters this method synchronously, so the flag stops it from
        // formatting a second time.
        if (formatting) return;
        formatting = true;
        // Keeps digits only, so "1,234a5" becomes "12345" and is written back as "12,345".
        String input = editable.toString().replaceAll("[^\\d]", "");
        // Clearing the flag before returning keeps later edits from being ignored.
        if (input.isEmpty()) {
            formatting = false;
            return;
        }
        // BigInteger takes digit strings of any length without overflowing.
        BigInteger value = new BigInteger(input);
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.KOREA);
        formatter.applyPattern("###,###,###");
        String formatted = formatter.format(value);

        editable.replace(0, editable.length(), formatted);
        formatting = false;
    }
}
