package com.hfd.common.util;

import android.os.Build;

public class DeviceIdUtil {

    // Brand in lower case, e.g. "huawei"
    public static String getBrand() {
        return Build.BRAND.toLowerCase();
    }
}
