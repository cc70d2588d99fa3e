// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view of the map's centre that the user can drag.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEAE6DF);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** This map draws only on screen and holds nothing while paused. */
    public void onResume() {
    }

    public void onPause() {
    }

    /** A destroyed map tells its listener nothing more. */
    public void onDestroy() {
        map.listener = null;
    }

    /** Degrees of longitude per pixel at the current zoom (256 dp world tiles at zoom 0). */
    private double degreesPerPixel() {
        return 360 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, map.status.zoom));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BaiduMap.OnMapStatusChangeListener listener = map.listener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (listener != null) listener.onMapStatusChangeStart(map.status);
                return true;
            case MotionEvent.ACTION_MOVE:
                // the map follows the finger, so its centre moves the other way
                LatLng target = map.status.target;
                double step = degreesPerPixel();
                double latitude = target.latitude + (event.getY() - lastY) * step * Math.cos(Math.toRadians(target.latitude));
                double longitude = target.longitude - (event.getX() - lastX) * step;
                map.status = new MapStatus(new LatLng(Math.max(-85, Math.min(85, latitude)),
                        (longitude + 540) % 360 - 180), map.status.zoom);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                if (listener != null) listener.onMapStatusChange(map.status);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onMapStatusChangeFinish(map.status);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, density = getResources().getDisplayMetrics().density;
        LatLng target = map.status.target;
        MyLocationData me = map.myLocationData;
        if (map.myLocationEnabled && me != null) {
            double step = degreesPerPixel(), latStep = step * Math.cos(Math.toRadians(target.latitude));
            float x = cx + (float) ((me.longitude - target.longitude) / step);
            float y = cy - (float) ((me.latitude - target.latitude) / latStep);
            paint.setColor(0x332196F3);
            // the accuracy circle: metres over the metres in a degree of latitude
            canvas.drawCircle(x, y, Math.max(6 * density, (float) (me.accuracy / 111320 / latStep)), paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(x, y, 6 * density, paint);
        }
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy - 12 * density, cx, cy + 12 * density, paint);
        canvas.drawLine(cx - 12 * density, cy, cx + 12 * density, cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(String.format("%.6f, %.6f", target.latitude, target.longitude), 8 * density, getHeight() - 8 * density, paint);
    }
}
