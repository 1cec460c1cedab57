package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the OtpView library (served by no registry here): a number field that takes a
 * code of ITEM_COUNT digits and tells its listener once all are typed.
 */
public class OtpView extends AppCompatEditText {
    /** Digits in a code. */
    public static final int ITEM_COUNT = 4;
    private OtpCompletionListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Fixed at four digits; the library reads itemCount from attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null && s.length() == ITEM_COUNT) {
                    listener.onOtpCompleted(s.toString());
                }
            }
        });
    }

    public void setOtpCompletionListener(OtpCompletionListener listener) {
        this.listener = listener;
    }

    /** Told the whole code once its last digit is typed. */
    public interface OtpCompletionListener {
        void onOtpCompleted(String otp);
    }
}
