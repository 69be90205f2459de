/*
 * Activity that adds nothing beyond its base class and sets no layout.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;

public class ProjectInquiryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }
}
