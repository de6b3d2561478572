package com.talvalix.weather.bean;

import java.util.List;

/**
 * Seven-day forecast; field names are the JSON keys. select is only the list's selection.
 */
public class Weather7DayList {
    int code;
    String msg;
    List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String date;//yyyy-MM-dd
        String week;
        String weather;
        String lowest;
        String highest;
        String wind;
        String windsc;
        String tips;
        String uv_index;
        String vis;
        String humidity;
        String sunrise;
        String sunset;
        boolean select;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getWeather() {
            return weather;
        }

        public String getLowest() {
            return lowest;
        }

        public String getHighest() {
            return highest;
        }

        public String getWind() {
            return wind;
        }

        public String getWindsc() {
            return windsc;
        }

        public String getTips() {
            return tips;
        }

        public String getUv_index() {
            return uv_index;
        }

        public String getVis() {
            return vis;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
