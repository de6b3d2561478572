/*
 * Binds one Weather7DayList.Data per item_tianqi_cur2 row, picking an icon and a day label from
 * the data and a background from isSelect.
 */
package com.talvalix.weather.fragment.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talvalix.weather.R;
import com.talvalix.weather.bean.Weather7DayList;
import com.talvalix.weather.utils.TimeUtil;

import java.util.List;

public class Weather7day2Adapter extends BaseQuickAdapter<Weather7DayList.Data, BaseViewHolder> {

    public Weather7day2Adapter(List<Weather7DayList.Data> data) {
        super(R.layout.item_tianqi_cur2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Weather7DayList.Data item) {
        // getWind and getWindsc are joined with no separator; the range below reads lowest then
        // highest, e.g. 3 and 12 give "3 - 12".
        helper.setText(R.id.tv_wind, item.getWind() + item.getWindsc());
        helper.setText(R.id.tv_temp_text, item.getWeather());
        helper.setText(R.id.tv_temp, item.getLowest() + " - " + item.getHighest());

        // First match wins: only the exact text 晴 takes this icon, so 晴转多云 reaches the 多云 branch
        // and 雨夹雪 stops at 雨; unmatched text reuses the 多云 icon.
        if (item.getWeather().equals("晴")) {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_qingtian);
        } else if (item.getWeather().contains("雨")) {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_xutian);
        } else if (item.getWeather().contains("阴")) {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_yingtian);
        } else if (item.getWeather().contains("多云")) {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_duoyun);
        } else if (item.getWeather().contains("雪")) {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_xuetian);
        } else {
            helper.setImageResource(R.id.iv_weather, R.mipmap.img_w_duoyun);
        }

        // The label uses the item's index in the data list, not the holder position: indexes 0 to
        // 2 get fixed labels, later ones the item's week text.
        if (getItemPosition(item) == 0) {
            helper.setText(R.id.tv_week, "今天   ");
        }else if (getItemPosition(item) == 1) {
            helper.setText(R.id.tv_week, "明天   ");
        }else if (getItemPosition(item) == 2) {
            helper.setText(R.id.tv_week, "后天   ");
        } else {
            helper.setText(R.id.tv_week, item.getWeek());
        }



        helper.setText(R.id.tv_time, TimeUtil.getMDDay(item.getDate()));


        // Both branches set a background so a recycled row does not keep the previous item's one.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.line, R.drawable.w_bg_3);
        } else {
            helper.setBackgroundResource(R.id.line, R.drawable.w_bg_3_u);
        }
    }
}
