package com.talvalix.weather.bean;

import java.util.List;

/**
 * Ad settings per brand from the server; page holds an AdPageInfo as a JSON string.
 */
public class AdIdInfo {
    int code;
    List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        String name;
        String page;

        public String getName() {
            return name;
        }

        public String getPage() {
            return page;
        }
    }
}
