/*
 * Holds one reply for today's weather: a status code and a message and, inside Data, the place and
 * its readings, each kept as a String even where it reads as a number. The fields have no setters
 * and are package-private, so they are filled by whatever writes fields by their names, such as a
 * JSON library, and are read back only through the getters. A field nothing assigns keeps its
 * default, null or 0 for code.
 */
package com.talvalix.weather.bean;

/**
 * Today's weather; field names are the JSON keys.
 */
public class WeatherDay {
    int code;
    String msg;
    Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        String area;
        String real;
        String weather;
        String aqi;
        String quality;
        String humidity;
        String wind;
        String windsc;
        String tips;
        String pcpn;
        String vis;
        String sunrise;
        String sunset;

        public String getArea() {
            return area;
        }

        public String getReal() {
            return real;
        }

        public String getWeather() {
            return weather;
        }

        public String getAqi() {
            return aqi;
        }

        public String getQuality() {
            return quality;
        }

        public String getHumidity() {
            return humidity;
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

        public String getPcpn() {
            return pcpn;
        }

        public String getVis() {
            return vis;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }
    }
}
