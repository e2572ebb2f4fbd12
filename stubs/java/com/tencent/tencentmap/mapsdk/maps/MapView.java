// Stand-in for the Tencent vector map view: keeps the camera and markers and draws the markers (no map tiles).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * There is no touch handling: unlike the SDK map, users cannot pan or zoom, and only moveCamera
 * moves the view.
 */
public class MapView extends View {
    private final TencentMap map = new TencentMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    // Nothing is loaded or rendered in the background, so the lifecycle calls have nothing to start or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.markers.clear();
    }

    // Web Mercator: 256 dp per world width at zoom 0, centred on the camera target.
    private PointF toScreen(LatLng p) {
        // Tilt and bearing are ignored, so markers are placed north-up and flat whatever the
        // camera, unlike the SDK.
        float scale = 256 * getResources().getDisplayMetrics().density * (float) Math.pow(2, map.camera.zoom);
        LatLng t = map.camera.target;
        return new PointF(getWidth() / 2f + (float) (x(p) - x(t)) * scale, getHeight() / 2f + (float) (y(p) - y(t)) * scale);
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(238, 238, 230));
        // Until moveCamera runs, nothing but the background shows, whereas the SDK map opens on a
        // default camera.
        if (map.camera == null) return;
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        for (Marker m : map.markers) {
            PointF p = toScreen(m.getOptions().position);
            float top = p.y;
            if (m.getOptions().iconRes != 0) {
                Drawable d = getContext().getDrawable(m.getOptions().iconRes);
                int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
                d.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x + w / 2, (int) p.y);
                d.draw(canvas);
                top -= h;
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
            }
            if (m.isInfoWindowShown()) {
                String[] lines = {m.getOptions().title, m.getOptions().snippet};
                float lh = paint.getFontSpacing();
                for (int i = lines.length - 1; i >= 0; i--) {
                    if (lines[i] == null) continue;
                    top -= lh;
                    float w = paint.measureText(lines[i]);
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(p.x - w / 2 - 8, top, p.x + w / 2 + 8, top + lh, paint);
                    paint.setColor(Color.BLACK);
                    canvas.drawText(lines[i], p.x - w / 2, top + lh - paint.descent(), paint);
                }
            }
        }
    }
}
