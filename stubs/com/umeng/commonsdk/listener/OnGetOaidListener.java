// Stand-in for the Umeng common SDK: a device with no OAID provider.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
