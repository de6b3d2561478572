/*
 * Collects feedback text and a contact entry, checks that both are filled, and posts them as JSON
 * to a feedback endpoint. setView stores the two EditText fields that the submit listener from
 * setClick reads, so it must run first. setFeedBackInfo shows a dialog before the request and
 * closes it in both callbacks. The activity finishes only when the reply code is 200.
 */
package com.talvalix.weather.fragment.wode;

import android.view.View;
import android.widget.EditText;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.weather.R;
import com.talvalix.weather.utils.OnMultiClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    private EditText edFeedBack, edPhone;

    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack = fvbi(R.id.et_feedback);
        edPhone = fvbi(R.id.et_phone);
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

        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only emptiness is checked, so text of just spaces passes both checks and is sent
                // as is. The content check comes first, so with both fields empty the user sees
                // only the content prompt.
                if (!edFeedBack.getText().toString().isEmpty()) {
                    if (!edPhone.getText().toString().isEmpty()) {
                        setFeedBackInfo(edFeedBack.getText().toString(), edPhone.getText().toString());
                    } else {
                        ToastUtil.showShortToast("请输入联系方式");
                    }
                } else {
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }
            }
        });
    }

    /**
     * 信息反馈
     */
    private void setFeedBackInfo(String suggestion, String contactInfo) {
        // The body is this four-entry map turned into a JSON object; the two fixed entries give
        // the app package and display name alongside the user's text.
        Map<String, String> map = new HashMap<>();
        map.put("suggestion", suggestion);
        map.put("contactInfo", contactInfo);
        map.put("appId", "com.talvalix.weather");
        map.put("appName", "墨默天气");
        showDialog();
        HttpBuiler.postString("http://203.0.113.1:90/momotianqi/system/feedback/submit")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is dismissed on failure too, so it does not stay up; the
                        // exception's message is then shown as a toast.
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(response.getMsg());
                        // The server message is shown whatever the code; on any code other than
                        // 200 the screen stays open with the entered text, so the user can submit
                        // again.
                        if (response.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
