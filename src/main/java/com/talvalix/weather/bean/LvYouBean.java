package com.talvalix.weather.bean;

public class LvYouBean {

    public static class Rows {
        String name;
        String content;//HTML

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
