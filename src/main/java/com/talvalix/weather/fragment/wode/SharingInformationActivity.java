/*
 * Shows a fixed personal-information sharing screen from its layout; its only behaviour is the
 * back control, which closes the activity.
 */
package com.talvalix.weather.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.talvalix.weather.R;

/**
 * 个人信息共享
 */
public class SharingInformationActivity extends BaseActivity {

    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    protected void setView() {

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
    }
}
