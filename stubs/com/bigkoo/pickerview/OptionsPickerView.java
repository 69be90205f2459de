// Stand-in for Android-PickerView (not served by any registry here): an option picker dialog with one list per level (1 to 3) that reports the chosen indices on confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A bar with the cancel button, the title and the submit button above one list per level. Tapping
 * an item chooses it (and the first item of each deeper level); submit reports the chosen indices
 * to the OnOptionsSelectListener and closes the picker, cancel only closes it.
 */
public class OptionsPickerView<T> extends Dialog {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final int[] selected = new int[3];
    private final ListView[] lists = new ListView[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        System.arraycopy(builder.selectOptions, 0, selected, 0, Math.min(3, builder.selectOptions.length));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.outSideCancelable);
        Context context = builder.context;

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(builder.titleText, builder.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(builder.submitText, builder.submitColor);
        submit.setOnClickListener(v -> {
            builder.listener.onOptionsSelect(selected[0], selected[1], selected[2], v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        for (int level = 0; level < 3; level++) {
            final int l = level;
            lists[l] = new ListView(context);
            lists[l].setAdapter(new LevelAdapter(l));
            lists[l].setOnItemClickListener((parent, view, position, id) -> choose(l, position));
            wheels.addView(lists[l], new LinearLayout.LayoutParams(0, dp(220), 1));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        lists[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        lists[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        for (int l = 0; l < 3; l++) {
            if (selected[l] >= items(l).size()) selected[l] = 0;
        }
        refresh();
    }

    /** Works like Dialog.setOnDismissListener, with the picker handed to the listener. */
    public void setOnDismissListener(com.bigkoo.pickerview.listener.OnDismissListener listener) {
        super.setOnDismissListener(dialog -> listener.onDismiss(this));
    }

    private void choose(int level, int position) {
        selected[level] = position;
        for (int l = level + 1; l < 3; l++) selected[l] = 0;
        refresh();
    }

    private void refresh() {
        for (ListView list : lists) ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
    }

    /** The items a level shows for the choices above it. */
    private List<T> items(int level) {
        List<T> none = new ArrayList<>();
        if (level == 0) return options1;
        if (level == 1) return options2 == null || selected[0] >= options2.size() ? none : options2.get(selected[0]);
        if (options3 == null || selected[0] >= options3.size() || selected[1] >= options3.get(selected[0]).size()) {
            return none;
        }
        return options3.get(selected[0]).get(selected[1]);
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * builder.context.getResources().getDisplayMetrics().density);
    }

    private class LevelAdapter extends BaseAdapter {
        private final int level;

        LevelAdapter(int level) {
            this.level = level;
        }

        @Override
        public int getCount() {
            return items(level).size();
        }

        @Override
        public Object getItem(int position) {
            return items(level).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setLineSpacing(0, builder.lineSpacingMultiplier);
            view.setPadding(0, dp(10), 0, dp(10));
            // Each item's text comes from String.valueOf, which is its toString; the library's
            // wheel shows getPickerViewText() instead for items that implement its
            // IPickerViewData.
            view.setText(String.valueOf(getItem(position)));
            view.setTextColor(position == selected[level] ? builder.textColorCenter : Color.GRAY);
            return view;
        }
    }

    /** Sets up a picker; the calls may come in any order before build. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private String titleText = "";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleColor = Color.BLACK;
        private int textColorCenter = Color.BLACK;
        private int subCalSize = 17;
        private float lineSpacingMultiplier = 1f;
        private boolean outSideCancelable = true;
        private int[] selectOptions = new int[0];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        /** Colour of the chosen item of each list. */
        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        /** Text size, in sp, of the bar. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** The indices chosen when the picker opens, from the first level on. */
        public Builder setSelectOptions(int... options) {
            selectOptions = options;
            return this;
        }

        /** The label of the middle row belongs to wheels; lists have none. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Wheels can turn round; lists end, so this changes nothing. */
        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
