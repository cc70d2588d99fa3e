/*
 * Draws separator lines for RecyclerView children as an ItemDecoration. The constructor reads the
 * theme's listDivider drawable, and the four-argument form also sets up a solid Paint with a
 * custom thickness and colour; each one is painted when present. getItemOffsets reserves
 * dividerHeight pixels below every child, and onDraw picks drawVertical or drawHorizontal from the
 * orientation given at construction.
 */
package briroza.xinglian.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView的分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Single theme attribute, read at index 0 in the constructor to get the platform list divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    //水平方向与垂直方向
    private int orientation;
    private Drawable divider;
    /**
     * Null unless the four-argument constructor ran; the draw methods skip it when null.
     */
    private Paint paint;
    //分割线高度默认为2px
    private int dividerHeight = 2;

    public RecycleViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; anything else
        // throws before the theme is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {

            throw new IllegalArgumentException("请输入正确的参数！");
        }

        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null if the theme defines no listDivider, and drawing then depends on paint
        // alone.
        divider = a.getDrawable(0);

        // The TypedArray must be recycled once the drawable has been read.
        a.recycle();
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Chained so the orientation check and the theme drawable still apply; the drawable is
        // painted first and the coloured rectangle on top of it.
        this(context, orientation);

        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Each child gets dividerHeight extra space at its bottom only, whatever the orientation;
        // by default that is a 2 px gap below each item.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // VERTICAL draws upright strips to the right of each child; the other accepted value,
        // HORIZONTAL, draws flat strips below each child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Strips span the parent's width inside its horizontal padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Child indices count only the views currently laid out. So "first" is found by adapter
        // position, not by child index.
        final int childSize = parent.getChildCount();
        //通过i=0,这样就不显示第一个了
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin and is dividerHeight tall, so
            // it lies in the space reserved by getItemOffsets.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            // Adapter position 0 is skipped unless it is the only child. For example, with 3
            // items the lines go under the second and third.
            if (parent.getChildAdapterPosition(child) != 0 || i == childSize - 1) {
                // The drawable is stretched to the strip bounds, so its own intrinsic height is
                // ignored.
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Strips span the parent's height inside its vertical padding; unlike drawHorizontal,
        // every child gets one, including adapter position 0.
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
