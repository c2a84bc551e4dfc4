// Stand-in for the spinning wheel view (com.adefruandta:spinningwheel), which no registry here
// serves: a wheel of plain coloured sectors, one an item, under a pointer at the top. A turn of n
// steps moves the wheel on by n items, one every 50 ms, so where it stops follows from n and
// from where it stood; the listener hears each step, then the item under the pointer.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class SpinningWheelView extends View {

    public interface OnRotationListener {
        /** A step of the turn. */
        void onRotation();

        /** The turn has stopped on this item. */
        void onStopRotation(Object item);
    }

    private static final long STEP_MILLIS = 50L;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] items = new String[0];
    private int position;
    private OnRotationListener listener;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int arrayRes) {
        items = getResources().getStringArray(arrayRes);
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener listener) {
        this.listener = listener;
    }

    /** Starts a turn of the given number of steps. */
    public void d(int steps) {
        if (steps == 0) {
            listener.onStopRotation(items[position]);
            return;
        }
        mainThread.postDelayed(() -> {
            position = (position + 1) % items.length;
            invalidate();
            listener.onRotation();
            d(steps - 1);
        }, STEP_MILLIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        RectF bounds = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        float sweep = 360f / items.length;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 6);
        for (int i = 0; i < items.length; i++) {
            // the item under the pointer is centred at the top (-90 degrees)
            float middle = -90 + (i - position) * sweep;
            paint.setColor(Color.HSVToColor(new float[]{i * sweep, 0.6f, 0.95f}));
            canvas.drawArc(bounds, middle - sweep / 2, sweep, true, paint);
            paint.setColor(Color.BLACK);
            double angle = Math.toRadians(middle);
            canvas.drawText(items[i], centerX + (float) Math.cos(angle) * radius * 0.7f,
                    centerY + (float) Math.sin(angle) * radius * 0.7f, paint);
        }
        Path pointer = new Path();
        pointer.moveTo(centerX - radius / 10, centerY - radius);
        pointer.lineTo(centerX + radius / 10, centerY - radius);
        pointer.lineTo(centerX, centerY - radius * 0.8f);
        pointer.close();
        canvas.drawPath(pointer, paint);
    }
}
