/*
 * Shows a daily share card with today's date, weekday, and a background image and text fetched
 * from the server, plus a share button once a share code arrives. Two requests are chained through
 * one handler: reply 1 loads the cover image and content and then sends request 2, and reply 2
 * builds the ShareDialog and reveals the share button. onDestroy drops pending messages so late
 * replies do not reach the finished screen.
 */
package com.obbedor.zhulogicpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.DayShare;
import com.obbedor.zhulogicpro.entity.ShareInfo;
import com.obbedor.zhulogicpro.enumeration.WeekEnum;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.util.ResponseUtil;
import com.obbedor.zhulogicpro.view.dialog.ShareDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.Date;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    private ImageView bg, close, share;
    //日历页面的日历
    private TextView calendar, week, date, description;

    private ShareInfo shareInfo;

    private DayShare dayShare;

    /**
     * Stays null until the second reply succeeds; share taps before then are ignored.
     */
    private ShareDialog shareDialog;


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initData(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        bg = (ImageView) findViewById(R.id.bg);
        close = (ImageView) findViewById(R.id.close);
        share = (ImageView) findViewById(R.id.share);

        calendar = (TextView) findViewById(R.id.calendar);
        week = (TextView) findViewById(R.id.week);
        date = (TextView) findViewById(R.id.date);
        description = (TextView) findViewById(R.id.description);

        // The reply is handled in initData case 1; the date views below are filled locally and do
        // not wait for it.
        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/daily_share/info", handler, 1, this, false);

        // Formats the current time as year.month.day; the large calendar text further down uses
        // only the two-digit day of the same date.
        date.setText(GeneralUtil.FormatTimeDay(System.currentTimeMillis(), "yyyy.MM.dd"));
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; for example, a Wednesday gives 4,
        // which is passed to WeekEnum.valueOf for the label.
        int w = cal.get(Calendar.DAY_OF_WEEK);
        week.setText(WeekEnum.valueOf(w).getDesc());
        calendar.setText(GeneralUtil.FormatTimeDay(System.currentTimeMillis(), "dd"));
        close.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    private void initData(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    shareInfo = ResponseUtil.readShareInfo(msg.obj.toString());
                    // Glide refuses to start a load for a destroyed activity, so the reply is
                    // ignored if it arrives after the screen is gone; the second request is sent
                    // only when this info parses.
                    if (shareInfo != null && !isDestroyed()) {
                        Glide.with(this).load("http://oss.example/" + shareInfo.getCoverFile())
                                .apply(new RequestOptions().fitCenter()).into(bg);
                        description.setText(shareInfo.getContent());

                        OkHttpUtil.OkHttpGet("http://webapi.example/designer_api/daily_share?share=true", handler, 2, this, false);
                    }

                }
                break;
            case 2://获取分享码
                if (msg.obj != null) {
                    dayShare = ResponseUtil.readShare(msg.obj.toString());
                    // Both keys must be present, though only the share cover key is handed to the
                    // dialog.
                    if (dayShare != null && dayShare.getCoverFileKey() != null && dayShare.getShareCoverFileKey() != null) {
                        shareDialog = new ShareDialog(this);
                        shareDialog.setData(dayShare.getShareCoverFileKey());
                        share.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.share:
                if (shareDialog != null)
                    shareDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback for this handler, so neither
        // reply runs initData after destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
