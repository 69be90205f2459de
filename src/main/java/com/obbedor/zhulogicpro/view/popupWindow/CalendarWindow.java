/*
 * Shows a pop-up calendar that marks the days the user has signed in, loading sign-ins one
 * calendar year at a time. The constructor inflates the layout, installs a CustomPainter on the
 * EmuiCalendar and requests January 1 to December 31 of the current year. The reply reaches the
 * handler with what code 1 and is parsed into Sign records. Their times become yyyy-MM-dd strings
 * that go to the painter before the calendar is redrawn. Paging updates the month label and
 * repeats the request whenever the shown year changes. The open button and the calendar's state
 * listener both keep isWeek, the container height and the arrow rotation in step.
 */
package com.obbedor.zhulogicpro.view.popupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.collection.CollUtil;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.entity.ApiResult;
import com.obbedor.zhulogicpro.entity.Sign;
import com.obbedor.zhulogicpro.util.DensityUtil;
import com.obbedor.zhulogicpro.util.GeneralUtil;
import com.obbedor.zhulogicpro.util.OkHttpUtil;
import com.obbedor.zhulogicpro.view.CustomPainter;
import com.google.gson.reflect.TypeToken;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.EmuiCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;

public class CalendarWindow extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private ImageView open;
    private RelativeLayout layout;
    private ImageView left;
    private ImageView right;
    private TextView current;
    private EmuiCalendar calendar;
    private CustomPainter customPainter;
    /**
     * Tracks whether the calendar is in week mode. onClick reads it to choose between toMonth and
     * toWeek, and both onClick and the state listener write it.
     */
    private boolean isWeek = true;
    /**
     * Holds signed-in days as yyyy-MM-dd strings. It is cleared on each yearly reply, so it holds
     * the last loaded year's days plus any appended by refreshData.
     */
    private List<String> pointList = new ArrayList<>();
    /**
     * Holds the year whose sign-ins were last requested. The change listener compares against it
     * so paging within one year does not refetch.
     */
    private int lastYear;

    public CalendarWindow(Context context) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // used for inflation, dp conversion and the network call.
        activity = (Activity) context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.calendar, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        open = view.findViewById(R.id.open);
        layout = view.findViewById(R.id.layout);
        left = view.findViewById(R.id.left);
        right = view.findViewById(R.id.right);
        current = view.findViewById(R.id.current);
        calendar = view.findViewById(R.id.calendar);

        calendar.setNestedScrollingEnabled(false);
        customPainter = new CustomPainter(activity);
        calendar.setCalendarPainter(customPainter);

        // Uses the same "yyyy / MM" shape that formatMonth produces later, so the label looks the
        // same before and after paging.
        current.setText(GeneralUtil.FormatTimeDay(System.currentTimeMillis(), "yyyy / MM"));

        open.setOnClickListener(this);
        left.setOnClickListener(this);
        right.setOnClickListener(this);

        lastYear = Calendar.getInstance().get(Calendar.YEAR);

        // Requests sign-ins from the first to the last day of the current year. The reply is
        // delivered to handler with what = 1.
        OkHttpUtil.OkHttpGet("http://api.example/designer_api/user/signin?beginTime=" +
                        lastYear + "-01-01&endTime=" + lastYear + "-12-31",
                handler, 1, activity, false);

        calendar.setOnCalendarStateChangedListener(new OnCalendarStateChangedListener() {
            @Override
            public void onCalendarStateChange(CalendarState state) {
                // A state value of 100 is handled as week mode: the container shrinks to 125dp and
                // the arrow turns 180 degrees. Any other state is month mode at 325dp with the
                // arrow at 0. These values must stay identical to the ones in onClick.
                if (state.getValue() == 100) {
                    isWeek = true;
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(activity, 125);
                    layout.setLayoutParams(layoutParams);
                    open.setRotation(180f);
                } else {
                    isWeek = false;
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(activity, 325);
                    layout.setLayoutParams(layoutParams);
                    open.setRotation(0f);
                }
            }
        });

        calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                // The label is built from the page's year and month, not from the selected date.
                current.setText(formatMonth(year, month));
                // Sign-in points are fetched per year, so reload only when the year changes
                if (lastYear != year) {
                    lastYear = year;
                    OkHttpUtil.OkHttpGet("http://api.example/designer_api/user/signin?beginTime=" +
                                    lastYear + "-01-01&endTime=" + lastYear + "-12-31",
                            handler, 1, activity, false);
                }
            }
        });
    }

    /**
     * Zero-pads the month to two digits to match the startup label. Month 7 gives "<year> / 07",
     * and month 11 gives "<year> / 11".
     */
    private String formatMonth(int data1, int data2) {
        return data2 < 10 ? data1 + " / 0" + data2 : data1 + " / " + data2;
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that builds the
     * window, and the parsing and redraw below run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.obj != null) {
                    // The anonymous TypeToken keeps the full generic type ApiResult<List<Sign>>,
                    // so Gson fills the nested list with Sign objects.
                    Type type = new TypeToken<ApiResult<List<Sign>>>() {
                    }.getType();
                    ApiResult<List<Sign>> apiResult = GeneralUtil.getGsonInstance().fromJson(msg.obj.toString(), type);
                    if (apiResult != null) {
                        List<Sign> signList = apiResult.getData();
                        // Old points are dropped before refilling, so moving to another year
                        // removes the previous year's marks. When the new year has no sign-ins,
                        // the painter update and redraw are skipped.
                        pointList.clear();
                        if (CollUtil.isNotEmpty(signList)) {
                            for (Sign sign : signList) {
                                pointList.add(GeneralUtil.FormatTimeDay(sign.getSignTime(), "yyyy-MM-dd"));
                            }
                            customPainter.addPointList(pointList);
                            calendar.notifyCalendar();
                        }
                    }
                }
            }
        }
    };

    /**
     * Marks today without a network round trip by appending today's yyyy-MM-dd to the points and
     * redrawing. The next yearly reply clears the list and rebuilds it from server data.
     */
    public void refreshData() {
        pointList.add(GeneralUtil.FormatTimeDay(System.currentTimeMillis(), "yyyy-MM-dd"));
        customPainter.addPointList(pointList);
        calendar.notifyCalendar();
    }

    /**
     * The open button toggles mode with toWeek or toMonth and applies the same height and rotation
     * as the state listener. Left and right page the calendar, which fires the change listener and
     * can trigger a reload for a new year.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open:
                if (!isWeek) {
                    calendar.toWeek();
                    isWeek = true;
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(activity, 125);
                    layout.setLayoutParams(layoutParams);
                    open.setRotation(180f);
                } else {
                    calendar.toMonth();
                    isWeek = false;
                    ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
                    layoutParams.height = DensityUtil.dip2px(activity, 325);
                    layout.setLayoutParams(layoutParams);
                    open.setRotation(0f);
                }
                break;
            case R.id.left:
                calendar.toLastPager();
                break;
            case R.id.right:
                calendar.toNextPager();
                break;
        }
    }
}
