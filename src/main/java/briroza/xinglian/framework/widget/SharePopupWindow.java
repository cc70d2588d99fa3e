/*
 * Builds a share popup from the share_pop layout. Five option rows all forward their clicks to the
 * one listener the caller passes in. The cancel row, and any touch that ends above the pop_layout
 * panel, dismiss the popup. The window wraps its content, is focusable and outside-touchable, and
 * uses a translucent black background with the share_anim animation. Clicking an option does not
 * dismiss the popup here, so the listener must do that if needed.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import briroza.xinglian.R;

/**
 * @描述 分享弹窗
 */
public class SharePopupWindow extends PopupWindow {

    private LinearLayout wechatLayout;
    private LinearLayout wechatMomentLayout;
    private LinearLayout qqLayout;
    private LinearLayout messageLayout;
    private LinearLayout qrcodeLayout;
    private LinearLayout cancelLayout;
    private View contentView;

    /**
     * Because the listener is shared, it must tell the options apart by the clicked view's id,
     * such as R.id.wechat or R.id.qq.
     */
    public SharePopupWindow(Context context, View.OnClickListener listener) {
        // 引入布局
        contentView = LayoutInflater.from(context).inflate(R.layout.share_pop, null);
        // 引入各个选项和取消按钮
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.wechat);
        wechatMomentLayout = (LinearLayout) contentView.findViewById(R.id.wecharmoment);
        qqLayout = (LinearLayout) contentView.findViewById(R.id.qq);
        messageLayout = (LinearLayout) contentView.findViewById(R.id.message);
        qrcodeLayout = (LinearLayout) contentView.findViewById(R.id.qrcode);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.cancle);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置点击事件
        wechatLayout.setOnClickListener(listener);
        wechatMomentLayout.setOnClickListener(listener);
        qqLayout.setOnClickListener(listener);
        messageLayout.setOnClickListener(listener);
        qrcodeLayout.setOnClickListener(listener);
        // 设置外部可触摸
        this.setOutsideTouchable(true);
        // 点击弹窗内容上方区域时关闭
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top is the panel's upper edge within contentView. An ACTION_UP with
                // a smaller y therefore ended in the area above the panel.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true for every action keeps contentView receiving the whole gesture,
                // which is what lets the ACTION_UP arrive here.
                return true;
            }
        });

        this.setContentView(contentView);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 设置动画
        this.setAnimationStyle(R.style.share_anim);
    }

}
