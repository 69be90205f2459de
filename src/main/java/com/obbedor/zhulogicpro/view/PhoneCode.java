/*
 * Builds a six-digit code entry by stacking a transparent EditText over a row of six TextViews.
 * The field takes every keystroke, and its TextWatcher copies each character into the box at the
 * same index after every change. Whenever a change leaves the text at six characters, the
 * registered listener's input() is called. getPhoneCode reads the whole string back from the
 * field, and showSoftInput focuses the field and asks the input method to open.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * The SMS code input: a row of six boxes, one digit each, over a hidden field that takes the
 * typing. The listener hears once all six digits are in.
 */
public class PhoneCode extends RelativeLayout {

    /**
     * Sets both the number of boxes and the field's length filter, so the field can never hold
     * more characters than there are boxes.
     */
    private static final int LENGTH = 6;

    private final EditText edit;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnCaptchaInputListener onCaptchaInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        int margin = DensityUtil.dip2px(context, 6);
        // Each box has zero width and weight 1, so the six boxes share the row equally after their
        // 6dp side margins.
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            box.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bg));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 48), 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added before the field, so the field is drawn on top of the boxes and gets
        // the taps that land over them.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        edit = new EditText(context);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        edit.setCursorVisible(false);
        // Transparent text and background hide the field's own rendering, so only the boxes show
        // the digits.
        edit.setTextColor(Color.TRANSPARENT);
        edit.setBackgroundColor(Color.TRANSPARENT);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Every box is rewritten on each change, so deleting a digit clears its box.
                    // With "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are emptied.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires only when the length is exactly six, and is skipped while no listener is
                // set.
                if (s.length() == LENGTH && onCaptchaInputListener != null) {
                    onCaptchaInputListener.input();
                }
            }
        });
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 48)));
    }

    public String getPhoneCode() {
        return edit.getText().toString();
    }

    /**
     * Focuses the input and brings up the keyboard.
     */
    public void showSoftInput() {
        // The field must hold focus before the input method is asked to show, which is why this
        // call comes first.
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops the
     * notification.
     */
    public void setOnCaptchaInputListener(OnCaptchaInputListener onCaptchaInputListener) {
        this.onCaptchaInputListener = onCaptchaInputListener;
    }

    public interface OnCaptchaInputListener {
        void input();
    }
}
