package com.talvalix.weather.utils;

public class Utils {
    public static String getQuality(String aqi) {
        String quality;
        // Bands include their upper bound: 50 is " 优", 51 is " 良", and anything above 300 is "
        // 严重污染". Every label starts with a space.
        if (Integer.parseInt(aqi) <= 50) {
            quality = " 优";
        } else if (Integer.parseInt(aqi) > 50 && Integer.parseInt(aqi) <= 100) {
            quality = " 良";
        } else if (Integer.parseInt(aqi) > 100 && Integer.parseInt(aqi) <= 150) {
            quality = " 轻度污染";
        } else if (Integer.parseInt(aqi) > 150 && Integer.parseInt(aqi) <= 200) {
            quality = " 中度污染";
        } else if (Integer.parseInt(aqi) > 200 && Integer.parseInt(aqi) <= 300) {
            quality = " 重度污染";
        } else {
            quality = " 严重污染";
        }
        return quality;
    }
}
