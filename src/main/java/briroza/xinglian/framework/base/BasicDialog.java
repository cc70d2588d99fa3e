/*
 * Builds a two-button message dialog in two phases: the chained setters and setTitle only store
 * values in fields, and onCreate, which Dialog runs once before first display, inflates the layout
 * and applies them. Values set after the dialog has been created are therefore not shown. Which
 * buttons appear depends on which listeners were supplied. onClick forwards each button's tap to
 * its listener along with this dialog, and leaves dismissal to that listener.
 */
package briroza.xinglian.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import briroza.xinglian.R;

/**
 * Dialog for displaying a message with two buttons (one positive and one negative).
 */
public class BasicDialog extends Dialog implements View.OnClickListener {

    private OnButtonClickListener positiveListener;
    private View contentRoot;
    private View backgroundView;
    private LinearLayout contentLayout;
    private View customView;

    // 标题
    private CharSequence title;
    private TextView titleView;
    private int titleColor;

    // 正文
    private CharSequence message;
    private TextView messageView;
    private int messageColor;
    private Drawable backgroundDrawable;
    private int backgroundRes;

    // 确定按钮
    private CharSequence positiveText;
    private TextView positiveButton;
    private OnButtonClickListener negativeListener;

    // 取消按钮
    private CharSequence negativeText;
    private TextView negativeButton;
    private View buttonGroup;


    public BasicDialog(Context context) {
        // Uses the basic_dialog style as the window theme.
        super(context, R.style.basic_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(getContext(), R.layout.basic_dialog, null);
        setContentView(root);

        contentRoot = getWindow().getDecorView().findViewById(android.R.id.content);

        backgroundView = root.findViewById(R.id.llBkg);

        contentLayout = (LinearLayout) root.findViewById(R.id.llContent);
        Log.e("--", "mContentLayout:---" + contentLayout);

        titleView = (TextView) root.findViewById(R.id.tvTitle);

        messageView = (TextView) root.findViewById(R.id.tvContent);

        positiveButton = (TextView) root.findViewById(R.id.btnPositive);

        negativeButton = (TextView) root.findViewById(R.id.btnNegative);

        buttonGroup = root.findViewById(R.id.llBtnGroup);


        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // A null title hides the title view, so a dialog without setTitle shows no title.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // The custom view goes into the content area in place of the message text;
        // updateMessageLayout runs afterwards and makes the message view visible again whenever
        // message is non-empty.
        if (customView != null) {
            messageView.setVisibility(View.GONE);
            contentLayout.addView(customView);
        }
        messageView.setText(message);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        // 处理两个按钮的背景
        if ((positiveListener == null && negativeListener == null)) {
            buttonGroup.setVisibility(View.GONE);
        } else if (positiveListener == null && negativeListener != null) {
            positiveButton.setVisibility(View.GONE);
            negativeButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.basedialog_single_btn_seletor));
        } else if (positiveListener != null && negativeListener == null) {
            negativeButton.setVisibility(View.GONE);
            positiveButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.basedialog_single_btn_seletor));
        }
        updateTextColors();
        updateMessageLayout();
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /**
     * 设置自定义View，如果有自定义View则显示在正文区域
     *
     * @return The <code>BasicDialog</code> instance.
     */
    public BasicDialog setCustomView(View customView) {
        this.customView = customView;
        return this;
    }

    private void updateTextColors() {
        // Zero means no color was chosen, so the color from the layout stays.
        if (titleColor != 0)
            titleView.setTextColor(titleColor);
        if (messageColor != 0)
            messageView.setTextColor(messageColor);
    }

    private void updateMessageLayout() {
        // Uses non-short-circuit |, so both checks run; either a drawable or a non-zero resource
        // id counts as a background.
        final boolean hasBackground = backgroundDrawable != null | backgroundRes != 0;
        final boolean hasMessage = !TextUtils.isEmpty(message);

        // Four cases: background plus message puts the text at the bottom on black at alpha 40 out
        // of 255; a message alone keeps default placement; a background alone hides the text; and
        // neither leaves the view as onCreate set it.
        if (hasBackground && hasMessage) {//正文区域+文字
            // The cast assumes that tvContent sits directly inside a FrameLayout in the layout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            messageView.setLayoutParams(params);
            messageView.setBackgroundColor(Color.BLACK);
            messageView.getBackground().setAlpha(40);
            messageView.setVisibility(View.VISIBLE);

        } else if (hasMessage) {//没有正文区域+文字
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) messageView.getLayoutParams();
            params.gravity = Gravity.NO_GRAVITY;
            messageView.setLayoutParams(params);
            messageView.setVisibility(View.VISIBLE);

        } else if (hasBackground) {//只有正文区域
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the OnClickListener for the positive button.
     *
     * @param text     The button text.
     * @param listener Referenced OnClickListener for the positive button
     * @return The <code>BasicDialog</code> instance.
     */
    public BasicDialog setPositiveButton(CharSequence text, OnButtonClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /**
     * Sets the OnClickListener for the negative button.
     *
     * @param text     The button text.
     * @param listener The referenced OnClickListener for the negative button.
     * @return The <code>BasicDialog</code> instance.
     */
    public BasicDialog setNegativeButton(CharSequence text, OnButtonClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /**
     * Sets the message to display.
     *
     * @param message The message to set.
     * @return The <code>BasicDialog</code> instance.
     */
    public BasicDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Buttons without a listener are hidden in onCreate, so a visible button always has a
        // listener to call.
        if (R.id.btnPositive == id) {
            positiveListener.onButtonClick(BasicDialog.this);
        } else if (R.id.btnNegative == id) {
            negativeListener.onButtonClick(BasicDialog.this);
        }
    }

    /**
     * The interface used for callback listeners.
     */
    public interface OnButtonClickListener {

        /**
         * Called when a button is clicked.
         *
         * @param dialog The {@link BasicDialog} that is receiving the click.
         * @see #setNegativeButton
         * @see #setPositiveButton
         */
        public void onButtonClick(BasicDialog dialog);
    }
}
