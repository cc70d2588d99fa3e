/*
 * Builds a small red, rounded label with bold white text and places it over the top-right corner
 * of another view. The constructor fixes the look and gives the badge FrameLayout parameters.
 * setTargetView then puts the badge in a FrameLayout next to its target, wrapping the target first
 * when needed. The gravity and margin setters adjust those parameters, and with hideOnNull set,
 * every text change also decides whether the badge is visible.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：红底白字的小圆角标签，叠加在目标 View 上
 */
public class BadgeView extends TextView {

    /**
     * False by default, so the badge stays visible whatever its text until setHideOnNull(true) is
     * called.
     */
    private boolean hideOnNull;

    public BadgeView(Context context) {
        super(context);
        // The badge gets FrameLayout parameters from the start because setTargetView only ever
        // adds it to a FrameLayout, and setBadgeGravity and setBadgeMargin cast its parameters to
        // this type.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(dp(5), dp(1), dp(5), dp(1));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        // A 9dp radius rounds the ends of a short badge into a pill; on a screen of density 2 this
        // is 18 pixels.
        background.setCornerRadius(dp(9));
        setBackgroundDrawable(background);
    }

    /**
     * 把角标叠加到 target 上；target 的父布局不是 FrameLayout 时，用一个新的 FrameLayout 包住 target
     */
    public void setTargetView(View target) {
        // Detaches the badge from any earlier target first, since adding a view that still has a
        // parent throws; this also keeps the badge on one target at a time.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target leaves the badge detached, which removes it. A target that has no parent
        // also ends up without a badge.
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // On a second call for the same target, its parent is already the container made below, so
        // no second wrapper is added.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // The index and params are read before the target is removed, so the new container
            // takes the target's slot and size in the parent.
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            group.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            group.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this);
        }
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * 外边距，单位为像素
     */
    public void setBadgeMargin(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(left, top, right, bottom);
        setLayoutParams(params);
    }

    /**
     * 为 true 时，文字为 null 或 "0" 则隐藏角标
     */
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Sets the current text again so the new rule applies at once.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The check is exact: "0" hides the badge, but "00" or an empty string keeps it visible.
        if (hideOnNull && (text == null || "0".equals(text.toString()))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    /**
     * Converts dp to pixels and truncates; dp(5) at density 1.5 is 7.5, which gives 7.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
