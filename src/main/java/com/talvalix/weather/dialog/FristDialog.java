/*
 * Builds a centered consent dialog whose text holds two tappable links, one for the user agreement
 * and one for the privacy policy, and passes the confirm and quit taps to a listener. Unlike the
 * bottom-sheet dialogs, it is not shown during construction, so the caller must call show(). Each
 * link opens WebActivity with a title and url in a Bundle, through the stored context cast to
 * BaseActivity. Closing the dialog after a choice is left to the caller.
 */
package com.talvalix.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.weather.R;

public class FristDialog {

    private OnDialogClickListener onDialogClickListener;
    private Dialog dialog;
    /**
     * Kept for the link spans, which cast it to BaseActivity when tapped; any other Context type
     * throws ClassCastException at that moment, not at construction.
     */
    Context context;

    public FristDialog(Context context) {
        this.context=context;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // The window is set to wrap its content and is given a transparent background, so only the
        // inflated layout's own background shows.
        if (window != null) {
            // 设置属性
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 应用参数
            window.setAttributes(params);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        dialog.setContentView(view);
        QMUIRoundButton btnSure=dialog.findViewById(R.id.btn_confirm);

        TextView tvQuit=dialog.findViewById(R.id.tv_quit);
        TextView tv_title=dialog.findViewById(R.id.tv_title);
        // The consent text and links are set up before the button listeners are attached.
        initPrivacyTv(tv_title);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onQuitClickListener();
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSureClickListener();
                }
            }
        });


    }

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    private void initPrivacyTv(TextView textView) {
        textView.setLineSpacing(8, 1);
        // Without LinkMovementMethod the ClickableSpans would show but not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // setText followed by append builds the text in order: intro, first link, joiner, second
        // link, closing sentence.
        textView.setText("欢迎使用墨默天气，我们非常重视您的隐私和个人信息保护。在您使用墨默天气前，请认真阅读");
        textView.append(generateSpan("《用户协议》", "http://203.0.113.10/user-agreement.html"));
        textView.append("和");
        textView.append(generateSpan("《隐私政策》", "http://203.0.113.10/privacy-policy.html"));
        textView.append("，其中的条款对应用获取的信息用途进行了详细的说明，以便于您了解数据收集传输的安全性和可靠性。" +
                "您同意并接受全部条款后，即可使用墨默天气的完整功能。");
    }

    /**
     * Wraps the whole name, from 0 to its length, in one ClickableSpan; EXCLUSIVE_EXCLUSIVE keeps
     * text added at either edge outside the span.
     */
    private SpannableString generateSpan(String name, final String url) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle=new Bundle();
                // The title is chosen by whether name contains the privacy-policy marker; any
                // other name, including a future third link, gets the user-agreement title.
                if(name.contains("《隐私政策》")){
                    bundle.putString("title","隐私政策");
                }else{
                    bundle.putString("title","用户协议");
                }
                bundle.putString("url",url);
                ((BaseActivity)context).toClass(WebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    // 自定义颜色
                    ds.setColor(0xFF3973FF);
                    // 取消下划线
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface OnDialogClickListener {
        void onSureClickListener();

        void onQuitClickListener();

    }

}
