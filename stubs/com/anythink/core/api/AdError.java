// Stand-in for the AnyThink ad SDK: no ad ever fills.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    // The error every load of the stand-in reports.
    public static AdError noFill() {
        return new AdError("4001", "no fill (stand-in SDK)");
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }
}
