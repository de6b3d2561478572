// Stand-in for NumberPickerView: a small picker written for this app.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Shows the selected value in the middle row between two divider lines, with its neighbours
 * above and below. Dragging moves the selection row by row, a fling jumps a few rows at once and a
 * tap above or below the middle row steps one value.
 */
public class NumberPickerView extends View {
    private static final int ROWS = 5;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private int selectedTextColor = 0xFF333333;
    private int normalTextColor = 0xFF999999;
    private int dividerColor = 0xFF999999;
    private OnValueChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private float dragOffset;
    private boolean dragging;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    // Labels for minValue, minValue + 1, ...; a value without a label shows its number.
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        requestLayout();
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        value = clamp(value);
        invalidate();
    }

    // Unlike Android's NumberPicker, a change made from code also reaches the listener, so a
    // calendar's day count follows a year or month set this way.
    public void setValue(int value) {
        moveTo(value);
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private void moveTo(int v) {
        v = clamp(v);
        int old = value;
        value = v;
        invalidate();
        if (old != v && listener != null) {
            listener.onValueChange(this, old, v);
        }
    }

    private String label(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int v = minValue; v <= maxValue; v++) {
            textWidth = Math.max(textWidth, paint.measureText(label(v)));
        }
        int width = (int) (textWidth + 24 * density);
        int height = (int) (ROWS * 36 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) ROWS;
        float centerY = getHeight() / 2f;
        float textShift = (paint.ascent() + paint.descent()) / 2;
        for (int i = -ROWS / 2 - 1; i <= ROWS / 2 + 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            paint.setColor(i == 0 ? selectedTextColor : normalTextColor);
            canvas.drawText(label(v), getWidth() / 2f, centerY + i * row + dragOffset - textShift, paint);
        }
        paint.setColor(dividerColor);
        paint.setStrokeWidth(density);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = getHeight() / (float) ROWS;
        float y = event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                // Keeps a bottom sheet from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger down brings the smaller values in from the top.
                    dragOffset += y - lastY;
                    while (dragOffset > row / 2 && value > minValue) {
                        dragOffset -= row;
                        moveTo(value - 1);
                    }
                    while (dragOffset < -row / 2 && value < maxValue) {
                        dragOffset += row;
                        moveTo(value + 1);
                    }
                    dragOffset = Math.max(-row / 2, Math.min(row / 2, dragOffset));
                    invalidate();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    moveTo(value - (int) (velocityTracker.getYVelocity() / (row * 6)));
                } else if (y < getHeight() / 2f - row / 2) {
                    moveTo(value - 1);
                } else if (y > getHeight() / 2f + row / 2) {
                    moveTo(value + 1);
                }
                performClick();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }
}
