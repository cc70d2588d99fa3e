/*
 * Builds a dialog with no title that shows a spinner above a message on a translucent dark rounded
 * panel. showDialog shows it; dismissDialog and closeDialog both dismiss it, but only while it is
 * showing.
 */
package briroza.xinglian.framework.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈加提示文字；点外部不关闭，超时由调用者控制
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are blocked; cancelable keeps its default, so the back key can
        // still cancel the dialog.
        setCanceledOnTouchOutside(false);

        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        content.setBackgroundDrawable(background);

        content.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, dp(context, 10), 0, 0);
        content.addView(messageView);

        setContentView(content);
        // A transparent window background removes the default dialog frame, so only the rounded
        // panel is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showDialog() {
        show();
    }

    /**
     * 未显示时不做任何事
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void closeDialog() {
        dismissDialog();
    }

    /**
     * Takes the context as an argument and truncates to whole pixels; dp(8) at density 2 gives 16.
     */
    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
