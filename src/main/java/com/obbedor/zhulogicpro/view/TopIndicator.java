/*
 * A horizontal tab strip with an orange underline that slides under the selected tab. setData must
 * run first. It inflates one item per label and stores that item's CheckedTextView, root view and
 * point ImageView at the same index in three parallel lists. It then stacks the row of tabs and
 * the underline vertically. A tap only reports its index through OnTopIndicatorListener, so the
 * caller must call setTabsDisplay to restyle the tabs, lock the current one and animate the
 * underline.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obbedor.zhulogicpro.R;
import com.obbedor.zhulogicpro.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TopIndicator  extends LinearLayout {


    /**
     * Set to true by init and never cleared; isInit() lets callers see whether setData has already
     * built the tabs.
     */
    private boolean isInit;//是否已初始化
    /**
     * Entries are added in tab order, so index i in this list, mViewList and pointList all refer
     * to tab i.
     */
    private List<CheckedTextView> mCheckedList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private OnTopIndicatorListener mTabListener;
    private View mUnderLine;
    /**
     * Pixel offset the underline was last animated to, used as the start of the next animation; 0
     * matches the first tab.
     */
    private int mUnderLineFromX = 0;
    private List<ImageView> pointList = new ArrayList<>();

    /**
     * Label text size in dip; it is applied only when greater than 0 and only to tabs built
     * afterwards, so setDp must come before setData.
     */
    private int dp;
    /**
     * Width of one tab slot in pixels, from integer division in init, e.g. 1080 / 3 = 360.
     */
    private int itemWidth;

    /**
     * Holds the same centering margin that init gives the underline's layout params.
     */
    private int leftMargin;

    public boolean isInit() {
        return isInit;
    }

    public void setDp(int dp) {
        this.dp = dp;
    }


    public TopIndicator(Context context) {
        super(context);
    }

    public TopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(Context context, List<String> list, int width, int underLineWidth) {
        init(context, list, width, underLineWidth);
    }

    /**
     * Index must be between 0 and the tab count minus 1, and setData must have run, otherwise
     * pointList.get throws IndexOutOfBoundsException.
     */
    public void setPoints(boolean isShow, int index) {
        if (isShow) {
            pointList.get(index).setVisibility(View.VISIBLE);
        } else {
            pointList.get(index).setVisibility(View.GONE);
        }
    }

    /**
     * An empty list makes width / list.size() throw ArithmeticException. Each call appends to the
     * lists and adds another row and underline, so it is meant to run once.
     */
    private void init(final Context context, List<String> list, int width, int underLineWidth) {
        setOrientation(VERTICAL);//设置为垂直
        isInit = true;
        setBackgroundColor(Color.parseColor("#ffffff"));
        itemWidth = width / list.size();
        mUnderLine = new View(context);
        mUnderLine.setBackgroundResource(R.drawable.round_all_orange);
        LinearLayout.LayoutParams params = new LayoutParams(underLineWidth, DensityUtil.dip2px(getContext(), 2));
        // Centers the underline in the first slot, e.g. width 1080, 3 tabs, underline 60 gives
        // (360 - 60) / 2 = 150.
        params.leftMargin = (width / list.size() - underLineWidth) / 2;
        leftMargin = (itemWidth - underLineWidth) / 2;

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final LayoutInflater mInflater = LayoutInflater.from(context);

        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemLp.weight = 1;//设置权重为1,使其平分父布局
        itemLp.gravity = Gravity.CENTER;

        for (int i = 0, size = list.size(); i < size; i++) {
            // Inflated with a null root so that itemLp, passed to addView below, alone decides the
            // item's size and weight.
            final View tab_indicator_item = mInflater.inflate(R.layout.top_indicator_item, null);
            final CheckedTextView item_name = tab_indicator_item.findViewById(R.id.item_name);

            ImageView point = tab_indicator_item.findViewById(R.id.point);
            if (dp > 0) {
                item_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
            }

            item_name.setText(list.get(i));
            layout.addView(tab_indicator_item, itemLp);
            // The tag stores the tab position; setTabsDisplay compares it with the requested
            // index.
            item_name.setTag(i);
            // Final copy of i so the click listener reports this tab's position.
            final int index = i;
            mCheckedList.add(item_name);
            mViewList.add(tab_indicator_item);
            pointList.add(point);
            tab_indicator_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mTabListener) {
                        mTabListener.onIndicatorSelected(index);
                    }
                }
            });
            //样式初始化
            if (i == 0) {
                item_name.setChecked(true);
                item_name.setTextColor(ContextCompat.getColor(context, R.color.color_e56a69));
            } else {
                item_name.setChecked(false);
                item_name.setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
        }
        // The row is added before the underline so that, in this vertical layout, the underline
        // sits below the tabs.
        addView(layout, lp);
        addView(mUnderLine, params);

    }

    /**
     * An out-of-range index leaves no tab checked and every tab clickable, but the underline still
     * moves to itemWidth * index.
     */
    public void setTabsDisplay(int index) {
        for (int i = 0, size = mCheckedList.size(); i < size; i++) {
            final CheckedTextView item_name = mCheckedList.get(i);
            if ((int) item_name.getTag() == index) {
                item_name.setChecked(true);
                item_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e56a69));
            } else {
                item_name.setChecked(false);
                item_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }
        for (int i = 0; i < mViewList.size(); i++) {
            View mView = mViewList.get(i);
            if (i == index) {
                // The current tab is made unclickable so tapping it again does not notify the
                // listener.
                mView.setClickable(false);
            } else {
                mView.setClickable(true);
            }
        }

        doUnderLineAnimation(index);
    }

    /**
     * Starts at 0, the tab init marks as selected.
     */
    private int lastIndex;

    /**
     * Offsets are relative to the underline's laid-out position, which already includes
     * leftMargin. In either direction the start is the previous end, mUnderLineFromX. The end is
     * always itemWidth * index, e.g. 360 * 2 = 720.
     */
    private void doUnderLineAnimation(int index) {
        TranslateAnimation translateAnimation;
        if (lastIndex > index) {//下划线向左移动
            translateAnimation = new TranslateAnimation(
                    mUnderLineFromX,
                    itemWidth * index,
                    0,
                    0);

        } else {//下划线向右移动
            translateAnimation = new TranslateAnimation(
                    mUnderLineFromX,
                    itemWidth * index,
                    0,
                    0);

        }
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // A TranslateAnimation does not move the view's laid-out position, so fill-after is what
        // keeps the underline drawn at its end offset.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(150);
        mUnderLine.startAnimation(translateAnimation);
        // From the second call on, the next animation starts where this one ends, e.g. after index
        // 2 it starts from 720.
        mUnderLineFromX = itemWidth * index;//设置下一次的偏移位置
        lastIndex = index;
    }

    //设置监听事件
    public void setOnTopIndicatorListener(OnTopIndicatorListener mTabListener) {
        this.mTabListener = mTabListener;
    }

    //Tab点击监听事件
    public interface OnTopIndicatorListener {
        /**
         * Receives the zero-based position of the tapped tab.
         */
        void onIndicatorSelected(int index);
    }
}
