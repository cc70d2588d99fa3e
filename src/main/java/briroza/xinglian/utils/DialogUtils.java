/*
 * Builds, configures and immediately shows a BasicDialog: either a message with confirm and cancel
 * buttons, or a caller-supplied view with a single confirm button.
 */
package briroza.xinglian.utils;

import android.content.Context;
import android.view.View;

import briroza.xinglian.framework.base.BasicDialog;

/**
 * 对话框工具类
 */
public class DialogUtils {


    /**
     * The dialog is not returned, so closing it is left to the button listeners or to the dialog
     * itself.
     */
    public static void showDialog(Context context, String message, String buttonOKText, BasicDialog.OnButtonClickListener okListener, String buttonCancelText, BasicDialog.OnButtonClickListener cancelListener) {
        BasicDialog dialog = new BasicDialog(context);
        //设置消息提示框
        dialog.setMessage(message);
        //设置按钮
        dialog.setPositiveButton(buttonOKText, okListener);
        //设置消息返回按钮
        dialog.setNegativeButton(buttonCancelText, cancelListener);
        dialog.show();
    }

    /**
     * Unlike showDialog, returns the shown dialog so the caller keeps a handle to dismiss it.
     */
    public static BasicDialog showViewDialog(Context context, View view, String buttonOKText, BasicDialog.OnButtonClickListener okListener) {
        BasicDialog dialog = new BasicDialog(context);
        dialog.setCustomView(view);

        //设置按钮
        dialog.setPositiveButton(buttonOKText, okListener);
        dialog.show();
        return dialog;
    }


}
