/*
 * Shows a centered daily card. onCreate sizes the window from the screen width, binds the views,
 * loads the cover image named in shareInfo with Glide, and fills in the content text and today's
 * date, weekday and day of month. The share button is made visible only when a DayShare is given,
 * and its cover key is handed to a ShareDialog that the share button opens. Tapping close
 * dismisses the card, and tapping the image starts ShareActivity and then dismisses it.
 */
package com.obbedor.zhulogicpro.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.activity.ShareActivity;
import com.obbedor.zhulogicpro.entity.DayShare;
import com.obbedor.zhulogicpro.entity.ShareInfo;
import com.obbedor.zhulogicpro.enumeration.WeekEnum;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * @描述 每日一签
 */
public class EveryDayDialog extends Dialog implements View.OnClickListener{
    private TextView description, calendar, week, date;
    private ImageView close, share, bg;
    private Context context;
    private ShareInfo shareInfo;

    private ShareDialog shareDialog;

    private DayShare dayShare;

    /**
     * shareInfo must be non-null by onCreate, which reads its cover file and content; dayShare may
     * be null.
     */
    public EveryDayDialog(Context context, int theme, DayShare dayShare, ShareInfo shareInfo) {
        super(context, theme);
        this.context = context;
        this.dayShare = dayShare;
        this.shareInfo = shareInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // An empty BitmapDrawable replaces the theme's window background, so only the layout draws
        // anything.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DensityUtil.getScreenSize(context).x * 0.666);
        // Height is 10dp plus 1.778 times the width left after 10dp. On a 1080px-wide screen where
        // dip2px returns 30, width is (int)719.28 = 719 and height is (int)(30 + 689*1.778) =
        // 1255.
        lp.height = (int) (DensityUtil.dip2px(context, 10) + (lp.width - DensityUtil.dip2px(context, 10)) * 1.778);
        window.setAttributes(lp);

        close = findViewById(R.id.close);
        share = findViewById(R.id.share);
        bg = findViewById(R.id.bg);
        description = findViewById(R.id.description);
        calendar = findViewById(R.id.calendar);
        week = findViewById(R.id.week);
        date = findViewById(R.id.date);

        shareDialog = new ShareDialog(context);

        close.setOnClickListener(this);
        share.setOnClickListener(this);
        bg.setOnClickListener(this);
        Glide.with(context).load("http://oss.example/"+shareInfo.getCoverFile()).apply(new RequestOptions().fitCenter()).into(bg);
        description.setText(shareInfo.getContent());
        date.setText(GeneralUtil.FormatTimeDay(System.currentTimeMillis(),"yyyy.MM.dd"));
        Date d = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Calendar.DAY_OF_WEEK yields 1 for Sunday through 7 for Saturday, and that number is what
        // WeekEnum.valueOf is looked up by.
        int wd = cal.get(Calendar.DAY_OF_WEEK);
        week.setText(WeekEnum.valueOf(wd).getDesc());
        calendar.setText(GeneralUtil.FormatTimeDay(System.currentTimeMillis(),"dd"));

        // Without a DayShare the share dialog gets no data, and the share button keeps the
        // visibility the layout gives it.
        if(dayShare != null) {
            shareDialog.setData(dayShare.getShareCoverFileKey());

            share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                this.dismiss();

                break;
            case R.id.share:
                shareDialog.show();
                break;
            case R.id.bg:
                // The card is dismissed after the activity starts, so it is not left showing
                // behind it.
                Intent intent = new Intent(context, ShareActivity.class);

                context.startActivity(intent);
                this.dismiss();
                break;
        }
    }

}
