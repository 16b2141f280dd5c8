/*
 * Turns an EditText into a digit-grouped number field. Each edit is reduced to plain digits,
 * reformatted with grouping separators and written back with the cursor at the end, and the bare
 * digits go to an optional listener. The active flag keeps the watcher from handling its own
 * setText calls. rawValue and formattedValue hold the last accepted input, so an over-long edit
 * can be rolled back.
 */
package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.text.DecimalFormat;

import app.dialog.AppHelper;

public class CurrencyInputFormatter {
    private boolean active = true;
    /**
     * Limit on the length of the text as it sits in the field, separators included.
     */
    private int maxLength = 12;
    private String rawValue = "";
    private String formattedValue = "";
    private DecimalFormat formatter;
    private ValueListener listener;

    public interface ValueListener {
        public void onValueChanged(String value);
    }

    public CurrencyInputFormatter() {

        // Groups digits in threes using the default locale's symbols. For example, 1234567 becomes
        // 1,234,567 where the grouping symbol is a comma.
        formatter = new DecimalFormat("#,###,###,###,###");
    }

    public CurrencyInputFormatter setMaxLength(int len) {
        maxLength = len;
        return this;
    }

    /**
     * Example: "1,234a5" becomes "12345". Input with no digits gives "".
     */
    public String cleanDigits(String value) {
        String old = AppHelper.toEnglishDigits(value);
        return old.replaceAll("[^\\d]", "");
    }

    public CurrencyInputFormatter setListener(ValueListener listener) {
        this.listener = listener;
        return this;
    }

    public CurrencyInputFormatter attachTo(@NonNull AppCompatEditText editText) {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String str = charSequence.toString();

                // The setText calls below fire this callback again. Clearing active first lets
                // those nested calls pass through untouched.
                if (active) {

                    Log.i("LOGS", "afterTextChanged str : " + str);

                    active = false;
                    // Text past maxLength is not truncated. The field is restored to the last
                    // formatted value and the cursor is moved to its end.
                    if (str.length() > maxLength) {
                        editText.setText(formattedValue);
                        editText.setSelection(formattedValue.length());
                    } else {
                        String clean = cleanDigits(str);

                        updateText(editText, clean);

                        // The listener gets the bare digits, not the formatted text. It is called
                        // even when updateText returns early because the digits did not change.
                        if (listener != null) listener.onValueChanged(clean);
                    }
                    active = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return this;
    }

    public void updateText(@NonNull EditText editText, String newVal) {
        // Returning early when the digits match the last value avoids rewriting the field when an
        // edit leaves the digits the same.
        if (newVal == null || rawValue.equals(newVal)) return;
        rawValue = newVal;

        // Example: "1000" becomes "1,000". Empty digits are not parsed and leave the field empty.
        formattedValue = (!newVal.equals("")) ? formatter.format(Long.parseLong(newVal)) : newVal;

        editText.setText(formattedValue);
        editText.setSelection(editText.getText().toString().length());
    }
}
