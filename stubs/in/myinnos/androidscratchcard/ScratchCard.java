// Stand-in for the scratch card view (in.myinnos:androidscratchcard), which no registry here
// serves: a view that covers what lies under it in a plain solid colour. Each touch uncovers a
// square of the card's 10 x 10 cells around it, and the listener hears the share uncovered so far.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        /** The share of the card uncovered so far, 0 to 1. */
        void a(float visiblePercent);
    }

    private static final int CELLS = 10;

    private final boolean[][] uncovered = new boolean[CELLS][CELLS];
    private final Paint cover = new Paint();
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) CELLS;
        float cellHeight = getHeight() / (float) CELLS;
        for (int x = 0; x < CELLS; x++) {
            for (int y = 0; y < CELLS; y++) {
                if (!uncovered[x][y]) {
                    canvas.drawRect(x * cellWidth, y * cellHeight, (x + 1) * cellWidth, (y + 1) * cellHeight, cover);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        int cellX = (int) (event.getX() * CELLS / getWidth());
        int cellY = (int) (event.getY() * CELLS / getHeight());
        int count = 0;
        for (int x = 0; x < CELLS; x++) {
            for (int y = 0; y < CELLS; y++) {
                if (Math.abs(x - cellX) <= 1 && Math.abs(y - cellY) <= 1) {
                    uncovered[x][y] = true;
                }
                if (uncovered[x][y]) {
                    count++;
                }
            }
        }
        invalidate();
        if (listener != null) {
            listener.a(count / (float) (CELLS * CELLS));
        }
        return true;
    }
}
