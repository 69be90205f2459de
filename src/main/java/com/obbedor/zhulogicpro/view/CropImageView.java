/*
 * A gesture starts only on a touch near an edge or inside the crop, and ACTION_DOWN fixes which
 * edges, or the whole rectangle, it drives. Each ACTION_MOVE passes the change since the last
 * event to drag, which clamps it to the limit rectangle, then redraws. onDraw rebuilds the dimming
 * path from the current crop and corner radius on every frame.
 */
package com.obbedor.zhulogicpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obbedor.zhulogicpro.util.DensityUtil;

/**
 * The crop frame laid over a picture: dims what is outside the crop rectangle and lets the user
 * drag its edges or corners (a touch within 24dp of them) or, from inside, move it whole. The
 * rectangle stays within the image rectangle (the view's bounds unless set) and at least 48dp
 * square. The listener hears when a drag ends.
 */
public class CropImageView extends View {

    /**
     * The crop in view coordinates; getCropRect hands out this same object, so callers see later
     * drags through it.
     */
    private final RectF crop = new RectF();
    /**
     * Stays empty until setImageRect, and while it is empty drag limits the crop to the view's
     * bounds.
     */
    private final RectF image = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float touch;
    private final float min;
    private float radius;
    /**
     * Which edges, or the whole rectangle, the current gesture moves; set anew on each
     * ACTION_DOWN.
     */
    private boolean left, top, right, bottom, move;
    private float lastX, lastY;
    private OnCropTouchUpListener onCropTouchUpListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touch = DensityUtil.dip2px(context, 24);
        min = DensityUtil.dip2px(context, 48);
    }

    public RectF getCropRect() {
        return crop;
    }

    public void setCropRect(RectF rect) {
        crop.set(rect);
        invalidate();
    }

    /**
     * The picture's rectangle, which the crop may not leave, and the crop within it.
     */
    public void setImageRect(RectF imageRect, RectF cropRect) {
        image.set(imageRect);
        setCropRect(cropRect);
    }

    public void setCropRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setOnCropTouchUpListener(OnCropTouchUpListener onCropTouchUpListener) {
        this.onCropTouchUpListener = onCropTouchUpListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // The outer rectangle runs clockwise and the crop counter-clockwise, so under the default
        // winding fill the crop becomes a hole and only the outside is dimmed.
        path.addRoundRect(crop, radius, radius, Path.Direction.CCW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(touch / 8);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(crop, radius, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Edge zones reach touch past each end of the edge, so a touch near a corner sets
                // both a side flag and a top or bottom flag and drags the corner; left wins over
                // right, and top over bottom, when both are in reach.
                left = Math.abs(x - crop.left) < touch && y > crop.top - touch && y < crop.bottom + touch;
                right = !left && Math.abs(x - crop.right) < touch && y > crop.top - touch && y < crop.bottom + touch;
                top = Math.abs(y - crop.top) < touch && x > crop.left - touch && x < crop.right + touch;
                bottom = !top && Math.abs(y - crop.bottom) < touch && x > crop.left - touch && x < crop.right + touch;
                move = !(left || right || top || bottom) && crop.contains(x, y);
                if (!(move || left || right || top || bottom)) {
                    // Declining the down event lets the touch go elsewhere, and the rest of that
                    // gesture is not delivered here.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onCropTouchUpListener != null) {
                    onCropTouchUpListener.onTouchUp();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void drag(float dx, float dy) {
        RectF limit = image.isEmpty() ? new RectF(0, 0, getWidth(), getHeight()) : image;
        if (move) {
            // Clamps the step so the whole crop stays inside the limit: with limit 0..1000, crop
            // 100..400 and dx -150, dx becomes max(-100, min(-150, 600)) = -100 and the crop lands
            // at 0..300.
            dx = Math.max(limit.left - crop.left, Math.min(dx, limit.right - crop.right));
            dy = Math.max(limit.top - crop.top, Math.min(dy, limit.bottom - crop.bottom));
            crop.offset(dx, dy);
            return;
        }
        // Each edge stops at the limit and at least min from the opposite edge: with min 144 and
        // right at 500, dragging left to 400 leaves it at 356.
        if (left) crop.left = Math.max(limit.left, Math.min(crop.left + dx, crop.right - min));
        if (right) crop.right = Math.min(limit.right, Math.max(crop.right + dx, crop.left + min));
        if (top) crop.top = Math.max(limit.top, Math.min(crop.top + dy, crop.bottom - min));
        if (bottom) crop.bottom = Math.min(limit.bottom, Math.max(crop.bottom + dy, crop.top + min));
    }

    public interface OnCropTouchUpListener {
        void onTouchUp();
    }
}
