/*
 * Reads the signed-in user's info through a single shared instance: the JSON string stored under
 * "RLUserInfo" is parsed into a UserBean.UserInfo.
 */
package com.talvalix.weather.utils;

import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.SPUtils;
import com.talvalix.weather.bean.UserBean;

public class LocalData {

    private static LocalData localData;

    /**
     * Creates the instance lazily on the first call and returns that same object on later calls.
     */
    public static LocalData getInstance() {
        if (localData == null) {
            localData = new LocalData();
        }

        return localData;
    }


    /**
     * Returns null when nothing is stored under the key, because the default value passed to
     * getParam is an empty string.
     */
    public UserBean.UserInfo getUser() {
        String userInfo = SPUtils.getParam("RLUserInfo", "").toString();
        if (!userInfo.isEmpty()) {
            return JsonUtil.fromJson(userInfo, UserBean.UserInfo.class);
        }
        return null;

    }
}
