// Stand-in for IndicatorView: a row of tabs written for this app.
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One TextView tab per entry of android:entries; the first tab starts selected. Tapping another
 * tab highlights it and tells the listener.
 */
public class IndicatorView extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int SELECTED_COLOR = 0xFFE0463C;
    private static final int NORMAL_COLOR = 0xFF999999;

    public interface OnIndicatorChangedListener {
        void onIndicatorChanged(int indicatorCount, int currentIndex);
    }

    private int currentIndex;
    private OnIndicatorChangedListener listener;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int entries = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID_NS, "entries", 0);
        if (entries != 0) {
            for (String entry : getResources().getStringArray(entries)) {
                addTab(entry);
            }
        }
        highlight();
    }

    private void addTab(String text) {
        TextView tab = new TextView(getContext());
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tab.setText(text);
        tab.setTextSize(16);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, padding, 0, padding);
        final int index = getChildCount();
        tab.setOnClickListener(v -> select(index));
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void select(int index) {
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        highlight();
        if (listener != null) {
            listener.onIndicatorChanged(getChildCount(), index);
        }
    }

    private void highlight() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == currentIndex ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(null, i == currentIndex ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnIndicatorChangedListener(OnIndicatorChangedListener listener) {
        this.listener = listener;
    }
}
