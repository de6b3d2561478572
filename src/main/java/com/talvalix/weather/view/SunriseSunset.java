/*
 * Draws a dashed upper half-ellipse whose left and right ends stand for sunrise and sunset, the
 * sun as a filled circle on it, and both times under the ends. setTime turns the three clock
 * strings into a target fraction and redraws, but the sun moves only when startAnimation animates
 * ratio from 0 to that fraction. Each animation frame redraws, and onDraw places the sun from
 * ratio.
 */
package com.talvalix.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvalix.weather.R;

/**
 * The sun on a dashed half-ellipse from sunrise (left end) to sunset (right end), with both times
 * under the ends. setTime then startAnimation moves the sun to where "now" stands.
 */
public class SunriseSunset extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String sunrise = "";
    private String sunset = "";
    private float targetRatio;//0 before sunrise, 1 after sunset
    private float ratio;//the sun's place now drawn
    private ValueAnimator animator;

    public SunriseSunset(Context context) {
        this(context, null);
    }

    public SunriseSunset(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SunriseSunset);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(a.getColor(R.styleable.SunriseSunset_lineColor, Color.LTGRAY));
        sunPaint.setColor(a.getColor(R.styleable.SunriseSunset_sunColor, 0xFFFFB300));
        textPaint.setColor(a.getColor(R.styleable.SunriseSunset_timeTextColor, Color.GRAY));
        textPaint.setTextSize(a.getDimension(R.styleable.SunriseSunset_timeTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        a.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        // Lines are one dp wide and dashed six dp on, four dp off, so they look the same at any
        // screen density.
        linePaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Times as "HH:mm".
     */
    public void setTime(String sunrise, String sunset, String now) {
        this.sunrise = sunrise;
        this.sunset = sunset;
        int rise = toMinutes(sunrise);
        int set = toMinutes(sunset);
        int cur = toMinutes(now);
        // Example: 06:00 and 18:00 give 360 and 1080 minutes, and at 12:00 (720) the fraction is
        // (720 - 360) / 720 = 0.5. Before or at sunrise, or when sunset is not after sunrise (as
        // with times across midnight), the sun stays at the left end. At or after sunset it sits
        // at the right end.
        if (cur <= rise || set <= rise) {
            targetRatio = 0;
        } else if (cur >= set) {
            targetRatio = 1;
        } else {
            targetRatio = (cur - rise) / (float) (set - rise);
        }
        invalidate();
    }

    private static int toMinutes(String hhmm) {
        // "06:30" gives 6 * 60 + 30 = 390; a string without a colon or with non-digits throws, so
        // callers must pass well-formed HH:mm.
        String[] parts = hhmm.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /**
     * Moves the sun from sunrise to its place now, in about a second.
     */
    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Each run starts from 0, so the sun always sweeps up from the sunrise end, even when it
        // was already shown further along.
        animator = ValueAnimator.ofFloat(0, targetRatio);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ratio = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sunRadius = textPaint.getTextSize() / 2;
        // room at the sides for half a time text, and under the ends for the texts
        float pad = Math.max(sunRadius, textPaint.measureText("00:00") / 2) + getPaddingLeft();
        float textHeight = textPaint.getTextSize() * 1.5f;
        float cx = getWidth() / 2f;
        float baseY = getHeight() - getPaddingBottom() - textHeight;
        float rx = cx - pad;
        // The vertical radius is the height above the baseline less the sun's radius and the top
        // padding, so the sun at the top of the arc stays inside the view. With no room on either
        // axis, nothing is drawn.
        float ry = baseY - sunRadius - getPaddingTop();
        if (rx <= 0 || ry <= 0) {
            return;
        }
        oval.set(cx - rx, baseY - ry, cx + rx, baseY + ry);
        canvas.drawArc(oval, 180, 180, false, linePaint);

        // ratio maps to an angle from pi to 2 pi. At 0, cos is -1 and sin is 0, the left end. At
        // 0.5 the angle is 1.5 pi, with cos 0 and sin -1, the top, since canvas y grows downward.
        // At 1 the sun is at the right end.
        double angle = Math.PI * (1 + ratio);
        float sunX = (float) (cx + rx * Math.cos(angle));
        float sunY = (float) (baseY + ry * Math.sin(angle));
        canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);

        float textY = baseY + textPaint.getTextSize() * 1.2f;
        canvas.drawText(sunrise, cx - rx, textY, textPaint);
        canvas.drawText(sunset, cx + rx, textY, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
