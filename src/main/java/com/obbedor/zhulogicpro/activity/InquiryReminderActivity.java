/*
 * Shows a fixed page of notes: it sets the layout, fills in the title text, and closes the screen
 * when the back icon is tapped.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;

public class InquiryReminderActivity extends BaseActivity {

    private ImageView back;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_reminder);

        title = findViewById(R.id.title);
        title.setText("询价单注意事项");

        back = findViewById(R.id.back);
        back.setOnClickListener(v -> finish());
    }
}
