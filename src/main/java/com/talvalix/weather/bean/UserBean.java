package com.talvalix.weather.bean;

public class UserBean {

    // stored as JSON under "RLUserInfo"; nothing reads its fields yet
    public static class UserInfo {
    }
}
