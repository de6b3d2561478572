/*
 * Shows a dialog pinned to the top of the window that displays the given text, sized to its
 * content and with a transparent window background. It is not shown during construction, so the
 * caller controls visibility with show() and dismiss().
 */
package com.talvalix.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talvalix.weather.R;

public class PermissionDialog {

    private OnDialogClickListener onDialogClickListener;
    private Dialog dialog;
    Context context;

    public PermissionDialog(Context context,String content) {
        this.context=context;
        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置属性
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // TOP places the dialog at the top edge, while FristDialog uses CENTER.
            params.gravity = Gravity.TOP;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 应用参数
            window.setAttributes(params);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        dialog.setContentView(view);
        TextView tv_content=dialog.findViewById(R.id.tv_content);
        // The text is set only here and there is no setter, so showing different text means
        // building a new dialog.
        tv_content.setText(content);


    }

    public void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    /**
     * The dialog is assigned in the constructor, so this only hides it and show() can bring it
     * back.
     */
    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onSureClickListener();

        void onQuitClickListener();

    }

}
