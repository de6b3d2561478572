/*
 * Shows a bottom-sheet date picker that switches between Gregorian and lunar modes through an
 * indicator, and passes the confirmed date to a listener. The constructor builds and shows the
 * sheet at once, wires the buttons, and styles the pickers, then styles them again on every mode
 * switch. The isLunar field is shared between the indicator callback, which writes it, and the
 * confirm handler, which reads it. When flag is 1, the confirm handler blocks dates after today.
 * Neither button closes the sheet, so the caller must call dismiss().
 */
package com.talvalix.weather.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;
import cn.carbs.android.indicatorview.library.IndicatorView;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hfd.common.util.ToastUtil;
import com.talvalix.weather.R;
import com.talvalix.weather.utils.TimeUtil;

public class DatePickDialog {
    private OnDialogClickListener onDialogClickListener;
    private BottomSheetDialog dialog;
    /**
     * Only the indicator callback changes this; it starts false.
     */
    boolean isLunar=false;//当前是否是农历
    /**
     * The title is hidden only when this is 0 and shown for any other value; the future-date check
     * runs only when it is exactly 1.
     */
    int flag=0;
    public DatePickDialog(Context context,int flag) {
        this.flag=flag;
        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
        dialog.setContentView(view);
        // Shown during construction, so show() is only needed to bring the sheet back after
        // dismiss().
        dialog.show();
        TextView tv_cancel = dialog.findViewById(R.id.btn_cancel);
        TextView tv_sure = dialog.findViewById(R.id.btn_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        if(flag==0){
            tv_title.setVisibility(View.GONE);
        }else{
            tv_title.setVisibility(View.VISIBLE);
        }
        GregorianLunarCalendarView calendarView = dialog.findViewById(R.id.date_picker);
        IndicatorView indicatorView = dialog.findViewById(R.id.indicatorView);
        // Styling is applied after init() and applied again on each mode switch, in the indicator
        // listener.
        calendarView.init();
        setDatePickStyle(context, calendarView);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    // Taps made before a listener is set do nothing.
                    onDialogClickListener.onCancelClickListener();
                }
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These picked fields are used as they are in Gregorian mode; in lunar mode with
                // flag 1 they are replaced below before the comparison.
                int y=calendarView.getCalendarData().pickedYear;
                int d=calendarView.getCalendarData().pickedDay;
                int m=calendarView.getCalendarData().pickedMonthSway;
                Log.e("MyCalendar--------", "y == " + y);
                Log.e("MyCalendar--------", "m == " + m);
                Log.e("MyCalendar--------", "d == " + d);
                if(DatePickDialog.this.flag==1){
                    if(isLunar){
                        //农历
                        y=calendarView.getCalendarData().getCalendar().get(Calendar.YEAR);
                        // java.util.Calendar's MONTH field is zero-based, so adding 1 gives 1..12
                        // and matches the month scale of TimeUtil.getIntMonth() used in the packed
                        // value.
                        m=calendarView.getCalendarData().getCalendar().get(Calendar.MONTH)+1;
                        d=calendarView.getCalendarData().getCalendar().get(Calendar.DATE);
                    }
                    // compare as yyyyMMdd so earlier years with larger months/days are still allowed
                    int today=TimeUtil.getIntYear()*10000+TimeUtil.getIntMonth()*100+TimeUtil.getIntDay();
                    // A date equal to today passes, so today can be picked and only later dates
                    // are refused. For example, month 12 day 31 of last year packs to a smaller
                    // number than month 1 day 1 of this year.
                    if(y*10000+m*100+d>today){
                        ToastUtil.showShortToast("不能选择今天之后的日期");
                        // Returning leaves the sheet open and skips the listener, so the user can
                        // pick again.
                        return;
                    }
                }
                if (onDialogClickListener != null) {
                    // Passes the library's CalendarData rather than the y, m, d above, so the
                    // converted values are used only for the check.
                    onDialogClickListener.onSureClickListener(calendarView.getCalendarData(),isLunar);
                }
            }
        });
        indicatorView.setOnIndicatorChangedListener(new IndicatorView.OnIndicatorChangedListener() {
            @Override
            public void onIndicatorChanged(int indicatorCount, int currentIndex) {
                // Index 0 selects Gregorian, and any other index selects lunar.
                if (currentIndex == 0) {
                    calendarView.toGregorianMode();
                    isLunar=false;
                } else {
                    calendarView.toLunarMode();
                    isLunar=true;
                }
                setDatePickStyle(context, calendarView);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Gives the year, month and day pickers black selected text and gray normal text and dividers;
     * it is public and runs at construction and after each mode change.
     */
    public void setDatePickStyle(Context context, GregorianLunarCalendarView calendarView)
    {
        NumberPickerView yearPickerView = calendarView.getNumberPickerYear();
        yearPickerView.setSelectedTextColor(context.getResources().getColor(R.color.black));
        yearPickerView.setNormalTextColor(context.getResources().getColor(R.color.text_gray));
        yearPickerView.setDividerColor(context.getResources().getColor(R.color.text_gray));

        NumberPickerView monthPickerView = calendarView.getNumberPickerMonth();
        monthPickerView.setSelectedTextColor(context.getResources().getColor(R.color.black));
        monthPickerView.setNormalTextColor(context.getResources().getColor(R.color.text_gray));
        monthPickerView.setDividerColor(context.getResources().getColor(R.color.text_gray));

        NumberPickerView dayPickerView = calendarView.getNumberPickerDay();
        dayPickerView.setSelectedTextColor(context.getResources().getColor(R.color.black));
        dayPickerView.setNormalTextColor(context.getResources().getColor(R.color.text_gray));
        dayPickerView.setDividerColor(context.getResources().getColor(R.color.text_gray));
    }

    public interface OnDialogClickListener {
        /**
         * isLunar tells the receiver which mode was active when the user confirmed.
         */
        void onSureClickListener(GregorianLunarCalendarView.CalendarData date,boolean isLunar);

        void onCancelClickListener();
    }

}
