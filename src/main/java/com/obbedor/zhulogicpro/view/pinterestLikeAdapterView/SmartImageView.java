/*
 * ImageView that clips all its drawing to a rounded rectangle, strokes a rounded border over the
 * image, and can size one side from the other using a width-to-height ratio. onLayout keeps
 * roundRect equal to the view's size, draw stacks two offscreen layers so the image survives only
 * inside the rounded shape, and onDraw adds the border.
 */
package com.obbedor.zhulogicpro.view.pinterestLikeAdapterView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obbedor.zhulogicpro.R;

/**
 * 这个自定义的ImageView能够实现四个圆角，而且还能为其添加边框
 */
public class SmartImageView extends ImageView {
    /**
     * draw and onDraw both use it, as the clip shape and as the border path.
     */
    private final RectF roundRect = new RectF();
    private float rect_radius = 15;
    private float rect_width = 0;
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();
    private Paint paint = new Paint();
    private float ratio; //宽高比
    private int color;

    public SmartImageView(Context context) {
        super(context);
        init();
        // Views built in code scale the default 15 by screen density, so density 2 gives 30
        // pixels; color stays 0, so the border is fully transparent.
        rect_radius *= getResources().getDisplayMetrics().density;
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundImg);
        // Attributes are read by index; getDimension already returns pixels, so no density scaling
        // follows.
        rect_radius = a.getDimension(1, 6f);
        rect_width = a.getDimension(2, 0f);
        color = a.getColor(0, 0xFFFFFFFF);
        a.recycle();
        init();
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 1.初始化，设置一些画笔的样式
     */
    private void init() {
        maskPaint.setAntiAlias(true);
        // SRC_IN keeps new pixels only where the layer below is painted, which turns the rounded
        // rectangle into a mask.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        zonePaint.setColor(0xFFFFFFFF);
        zonePaint.setAntiAlias(true);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        int height_mode = MeasureSpec.getMode(heightMeasureSpec);

        //此处宽高减去padding的值
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        // An unset or NaN ratio falls back to 1, which gives a square.
        if (ratio == 0)
            ratio = 1f;
        if (Float.isNaN(ratio)) {
            ratio = 1f;
        }


        // Only the side the parent leaves free is derived, rounded to the nearest pixel: an exact
        // width of 300 with ratio 1.5 gives height (int)(200 + 0.5) = 200, and an exact height of
        // 200 gives width 300.
        if (width_mode == MeasureSpec.EXACTLY && height_mode != MeasureSpec.EXACTLY && ratio != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio + 0.5f), MeasureSpec.EXACTLY);

        } else if (width_mode != MeasureSpec.EXACTLY && height_mode == MeasureSpec.EXACTLY && ratio != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio + 0.5f), MeasureSpec.EXACTLY);

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        roundRect.set(0, 0, w, h);
    }

    /**
     * 2.draw方法，在这里首先创建一个和当前的图像的大小一样的Layer （saveLayer 必须和 canvas.restore 一同使用）
     * 并且将要显示的圆角矩形用 zonePaint 画笔画上去
     * 然后在建立另一个Layer，便是原图像所在的那个Layer
     * <p>
     * 当两个Layer叠起来的时候，先放在上面的就是 Destination 而下面的就是 Source
     * 那么在显示的时候应为 SRC_IN 所以显示的便是两者都有的部分，说而绘制的 部分图像
     * 就是在第一层Layer上面绘制的范围。
     */
    @Override
    public void draw(Canvas canvas) {
        //画圆角
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, rect_radius, rect_radius, zonePaint);
        //画源图则子类持有图像
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);

        // The two restores pop the two layers in reverse order, first compositing the image onto
        // the mask with SRC_IN.
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.draw calls onDraw inside the masked layer, so the border is clipped to the rounded
        // shape too.
        super.onDraw(canvas);

        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(rect_width);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(roundRect, rect_radius, rect_radius, paint);
    }


}
