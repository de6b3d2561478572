package com.hfd.common.util;

import android.widget.Toast;

public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(ContextUtil.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
