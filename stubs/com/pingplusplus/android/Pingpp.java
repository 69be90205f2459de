// Stand-in for Ping++ (billing, not served by any registry here): no payment is ever made; every payment comes back unpaid.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;

/**
 * createPayment answers the caller's onActivityResult with REQUEST_CODE_PAYMENT, RESULT_OK and
 * "pay_result" = "cancel": the charge is never paid.
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 0x5A1;

    public static void createPayment(Activity activity, String charge) {
        answer(activity);
    }

    public static void createPayment(Fragment fragment, String charge) {
        answer(fragment);
    }

    private static void answer(Object caller) {
        Intent data = new Intent().putExtra("pay_result", "cancel");
        new Handler(Looper.getMainLooper()).post(() -> {
            // onActivityResult is protected on Activity, so it is looked up and called by reflection.
            for (Class<?> c = caller.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(caller, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
                    return;
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
