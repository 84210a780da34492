package timeup.com.tomato.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * An analogue clock of the current time: a dial with hour marks and the hour, minute and second
 * hands. It ticks every second between start and stop.
 */
public class NormalClockView extends View {

    private static final long TICK = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Reposts itself every second until stop removes it.
            postDelayed(this, TICK);
        }
    };

    public NormalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void start() {
        // Removing first means a second start does not double the ticks.
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 90% of the shorter half leaves room for the stroke at the edge.
        float radius = Math.min(cx, cy) * 0.9f;
        // Before layout the size is 0, so nothing is drawn.
        if (radius <= 0) {
            return;
        }

        // Dial and the twelve hour marks.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(radius * 0.03f);
        canvas.drawCircle(cx, cy, radius, paint);
        for (int i = 0; i < 12; i++) {
            // A mark every 30°, from 85% to 95% of the radius.
            drawHand(canvas, cx, cy, i * 30, radius * 0.85f, radius * 0.95f);
        }

        Calendar now = Calendar.getInstance();
        // HOUR runs 0 to 11, which fits the 12-hour dial.
        int hour = now.get(Calendar.HOUR);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);

        paint.setStrokeWidth(radius * 0.06f);
        // 30° an hour plus 0.5° a minute: e.g. 3:30 gives 105°.
        drawHand(canvas, cx, cy, hour * 30 + minute * 0.5f, 0, radius * 0.5f);
        paint.setStrokeWidth(radius * 0.04f);
        // 6° a minute plus 0.1° a second: e.g. 20 min 30 s gives 123°.
        drawHand(canvas, cx, cy, minute * 6 + second * 0.1f, 0, radius * 0.7f);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(radius * 0.02f);
        // The second hand moves in whole 6° steps, one per tick.
        drawHand(canvas, cx, cy, second * 6, 0, radius * 0.8f);

        paint.setStyle(Paint.Style.FILL);
        // The centre cap is drawn last, in red, over the hands.
        canvas.drawCircle(cx, cy, radius * 0.04f, paint);
    }

    /**
     * Draws a line along the given angle (degrees clockwise from 12 o'clock) between the two
     * distances from the centre.
     */
    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float from, float to) {
        double angle = Math.toRadians(degrees);
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        // Screen y grows downward, so cos is subtracted: 0° points up and 90° to the right.
        canvas.drawLine(cx + from * sin, cy - from * cos, cx + to * sin, cy - to * cos, paint);
    }
}
