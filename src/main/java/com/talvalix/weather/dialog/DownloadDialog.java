/*
 * Shows a bottom sheet with one download button, built and displayed during construction. A tap is
 * passed to the listener set afterwards, and the sheet stays open until dismiss() is called.
 */
package com.talvalix.weather.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.weather.R;

public class DownloadDialog {

    private OnDialogClickListener onDialogClickListener;
    private BottomSheetDialog dialog;

    public DownloadDialog(Context context) {

        dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download, null);
        dialog.setContentView(view);
        dialog.show();
        TextView tv_download = dialog.findViewById(R.id.tv_download);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnDialogClickListener are dropped; the callback carries no
                // data.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClickListener();
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * The dialog is assigned in the constructor, so this only hides it; show() can bring it back.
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
        void onClickListener();
    }

}
