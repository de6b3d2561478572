package com.hfd.common.util;

import android.content.Context;

/**
 * Keeps the application context for the helpers that need one.
 */
public class ContextUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
