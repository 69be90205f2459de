// Stand-in for Android-PickerView (not served by any registry here): told when a picker closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    /** o is the picker that closed. */
    void onDismiss(Object o);
}
