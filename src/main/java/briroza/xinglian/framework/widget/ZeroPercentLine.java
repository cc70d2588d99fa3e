/*
 * Draws one vertical line through the horizontal centre of the view in a configurable color and
 * stroke width. The constructor reads margin, lineColor, fillColor and strokeWidth from the
 * PercentLine styleable. It also prepares one anti-aliased stroke Paint, which onDraw reuses on
 * every frame and sets to the color and width just before drawing.
 */
package briroza.xinglian.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import briroza.xinglian.R;
import briroza.xinglian.utils.DensityUtils;

/**
 * @描述 在控件中间画一条竖直参考线
 */
public class ZeroPercentLine extends View {

    private final Paint paint;
    private final Context context;
    int lineColor;
    int fillColor;
    int margin;
    int strokeWidth;
    int measuredHeight;
    int measuredWidth;

    public ZeroPercentLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PercentLine, 0, 0);
        int indexCount = typedArray.getIndexCount();

        // 按 styleable 下标读取属性
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    margin = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                    break;
                case 1:
                    lineColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 2:
                    fillColor = typedArray.getColor(index, Color.BLACK);
                    break;
                case 3:
                    strokeWidth = typedArray.getDimensionPixelSize(index, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
                    break;
            }
        }
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer halving: a view 301 px wide puts the line at x = 150.
        int startX = getWidth() / 2;
        paint.setColor(lineColor);
        // strokeWidth is already in pixels and is used directly as the paint width.
        paint.setStrokeWidth(strokeWidth);
        // 画参考线
        canvas.drawLine(startX, 0 , startX, getBottom(), paint);
    }
}
