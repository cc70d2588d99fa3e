/*
 * Draws a clickable header row with a label on the left, a horizontal rule along the bottom and an
 * up or down arrow bitmap on the right. Each click toggles a separate LinearLayout between GONE
 * and VISIBLE. The constructor reads colors, sizes and the label from XML attributes. onMeasure
 * derives the rule's y position from the measured height, and onDraw chooses one of two drawings
 * from the collapsed flag. setLayout must be called before the first click, because the click
 * handler changes the linked layout's visibility directly.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import briroza.xinglian.R;
import briroza.xinglian.utils.DensityUtils;

/**
 * 展开View
 */

public class ExpanLayout extends View {

    private final Context context;

    private int lineColor;
    private int lineWidth;
    private String text;
    private int textColor;
    private int textSize;
    private LinearLayout contentLayout;

    /**
     * Starts true, so the first click makes the content VISIBLE and flips this to false. True
     * selects the straight full-width rule and the up arrow in onDraw; false selects the notched
     * rule and the down arrow.
     */
    private boolean collapsed = true;

    /**
     * Margins in dp, converted through DensityUtils.dip2px at draw time. lineMargin insets the
     * notched rule from both edges, textMargin places the label and the notch, and arrowMargin
     * insets the arrow from the right edge.
     */
    private int lineMargin = 10;
    private int textMargin = 20;
    private int arrowMargin = 15;
    /**
     * Y coordinate of the rule, set in onMeasure to the height spec size minus lineWidth. For
     * example, a height of 100 px with a 2 px line gives 98.
     */
    int contentHeight;

    public ExpanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        text = "填选信息";
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ExpanLayout, 0, 0);
        // getIndexCount counts only the attributes actually set in XML, so the loop visits only
        // those. A missing attribute leaves its field at 0, or leaves the built-in label for text.
        int indexCount = typedArray.getIndexCount();

        // 按 styleable 下标读取属性
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // The case numbers are positions within R.styleable.ExpanLayout, so they must match
            // the order in which that styleable declares its attributes.
            switch (index) {
                case 0:
                    lineColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 1:
                    lineWidth = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    text = typedArray.getString(index);
                    break;
                case 3:
                    textColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 4:
                    textSize = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!collapsed) {
                    contentLayout.setVisibility(View.GONE);
                    collapsed = !collapsed;
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    collapsed = !collapsed;
                }
                // invalidate makes onDraw repaint with the new collapsed value, which swaps the
                // arrow and the shape of the rule.
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mheight = MeasureSpec.getSize(heightMeasureSpec);
        contentHeight = mheight - lineWidth;
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }   
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh Paint is made on each draw and reset between the text, line and bitmap steps, so
        // a color or stroke width set for one step does not carry into the next.
        Paint paint = new Paint();
        // 文字的起始位置
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The baseline sits near the middle of the area above the rule. With contentHeight 98 and
        // textSize 28 it is 49 + 14 = 63.
        canvas.drawText(text, DensityUtils.dip2px(context, textMargin), contentHeight / 2 + textSize / 2, paint);
        // 画线
        paint.reset();
        if (!collapsed) {
            paint.setStrokeWidth(lineWidth);
            paint.setColor(lineColor);
            // While the content shows, the line has a notch. With textMargin 40 px and textSize 28,
            // it dips from x=82 up to a peak 20 px above the line at x=96 and back down at x=110.
            canvas.drawLine(DensityUtils.dip2px(context, lineMargin), contentHeight, (float)(DensityUtils.dip2px(context, textMargin) + 1.5 * textSize), contentHeight, paint);
            canvas.drawLine((float)(DensityUtils.dip2px(context, textMargin) + 1.5 * textSize), contentHeight, DensityUtils.dip2px(context, textMargin) + 2 * textSize, contentHeight-20, paint);
            canvas.drawLine(DensityUtils.dip2px(context, textMargin) + 2 * textSize, contentHeight-20, (float)(DensityUtils.dip2px(context, textMargin) + 2.5 * textSize), contentHeight, paint);
            canvas.drawLine((float)(DensityUtils.dip2px(context, textMargin) + 2.5 * textSize), contentHeight, getWidth() - DensityUtils.dip2px(context, lineMargin), contentHeight, paint);
            // 画箭头
            paint.reset();
            // The arrow bitmap is decoded from resources on every draw and recycled right after it
            // is drawn, so no bitmap is held between frames.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_down);
            // The left edge is view width minus arrowMargin px minus bitmap width, which puts the
            // arrow's right edge arrowMargin from the view's right. Its top sits 3 px above half
            // of contentHeight.
            canvas.drawBitmap(bmp, (getWidth() - DensityUtils.dip2px(context, arrowMargin) - bmp.getWidth()),
                    contentHeight / 2 - 3, paint);
            bmp.recycle();
        } else {
            paint.setStrokeWidth(lineWidth);
            paint.setColor(lineColor);
            // In the collapsed state the rule is a single straight line across the full width,
            // with no side margins.
            canvas.drawLine(0, contentHeight, getWidth(), contentHeight, paint);
            // 画箭头
            paint.reset();
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_up);
            canvas.drawBitmap(bmp, (getWidth() - DensityUtils.dip2px(context, arrowMargin) - bmp.getWidth()),
                    contentHeight / 2 - 3, paint);
            bmp.recycle();
        }
    }

    public void setLayout(LinearLayout contentLayout) {
        this.contentLayout = contentLayout;
    }
}
