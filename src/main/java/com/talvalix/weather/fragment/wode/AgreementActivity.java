/*
 * Shows the privacy-management screen: four rows, each leading to a document or a further screen,
 * plus a back control that closes the activity. setView stores the rows in fields and setClick
 * then attaches listeners to them, so setView has to run first or the listeners would be set on
 * null. Three rows each build a Bundle with a "url" and a "title" string and hand it, with
 * WebActivity, to toClass. The fourth row passes SharingInformationActivity to toClass with no
 * bundle.
 */
package com.talvalix.weather.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.talvalix.weather.R;
import com.talvalix.weather.utils.OnMultiClickListener;

/**
 * 隐私管理
 */
public class AgreementActivity extends BaseActivity {

    private LinearLayout line_yfxy, line_ysxy, line_gxqd, line_sjgrxx;

    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy = fvbi(R.id.line_yfxy);
        line_ysxy = fvbi(R.id.line_ysxy);
        line_gxqd = fvbi(R.id.line_gxqd);
        line_sjgrxx = fvbi(R.id.line_sjgrxx);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Each of the three web rows puts the same two keys, "url" and "title", into a
                // fresh Bundle and differs only in the values.
                bundle.putString("url", "http://203.0.113.1/momotianqiyhxy.html");
                bundle.putString("title", "用户协议");
                toClass(WebActivity.class, bundle);
            }
        });

        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.1/momotianqiyszc.html");
                bundle.putString("title", "隐私政策");
                toClass(WebActivity.class, bundle);
            }
        });

        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://203.0.113.1/momotianqisdk.html");
                bundle.putString("title", "SDK共享清单");
                toClass(WebActivity.class, bundle);
            }
        });

        // Unlike the other rows, this one uses OnMultiClickListener, so its action lives in
        // onMultiClick rather than onClick.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                toClass(SharingInformationActivity.class);
            }
        });
    }
}
