// Stand-in for the necer calendar's BaseCalendar: a month view (title with ‹ › to change month, week
// names, six rows of seven day cells, week from Sunday). A tap selects a day; the listener hears of
// the day selected at the start (once it is shown), of each tap and of each change of month.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.c.d_2;
import com.necer.c.e_2;
import com.necer.e.a;

import org.joda.time.LocalDate;

public class BaseCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private final com.necer.f.d_2 painter = new com.necer.f.d_2(this);
    private d_2 checkMode = d_2.SINGLE_DEFAULT_CHECKED;
    /** First day of the month shown. */
    private LocalDate month;
    private LocalDate selected;
    private a listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The title row with its ‹ › taps exists only here; the necer calendar has no title and
        // changes month by swiping.
        LinearLayout header = new LinearLayout(context);
        header.addView(cell("‹"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        title = cell("");
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell("›"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.getChildAt(0).setOnClickListener(v -> page(-1));
        header.getChildAt(2).setOnClickListener(v -> page(1));
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : WEEK) {
            week.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                int index = row * 7 + col;
                cells[index] = cell("");
                cells[index].setOnClickListener(v -> select(dateAt(index), e_2.CLICK));
                line.addView(cells[index], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
        selected = new LocalDate();
        month = selected.withDayOfMonth(1);
        refresh();
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        view.setText(text);
        return view;
    }

    /** The date of a cell: the grid starts on the Sunday on or before the 1st. */
    private LocalDate dateAt(int index) {
        return month.minusDays(month.getDayOfWeek() % 7).plusDays(index);
    }

    public void setCheckMode(d_2 mode) {
        checkMode = mode;
        selected = mode == d_2.SINGLE_DEFAULT_CHECKED ? new LocalDate() : null;
        refresh();
    }

    public com.necer.f.d_2 getCalendarPainter() {
        return painter;
    }

    /**
     * The listener first hears of the day selected at the start, once the calendar is shown.
     */
    public void setOnCalendarChangedListener(a listener) {
        this.listener = listener;
        post(() -> notifyListener(e_2.INITIALIZE));
    }

    /** Selects a day (a day of another month shows that month). */
    private void select(LocalDate date, e_2 behavior) {
        selected = date;
        month = date.withDayOfMonth(1);
        refresh();
        notifyListener(behavior);
    }

    /** Shows the month before (-1) or after (1); the same day of it is selected in checked mode. */
    private void page(int months) {
        LocalDate shown = month.plusMonths(months);
        if (checkMode == d_2.SINGLE_DEFAULT_CHECKED) {
            int day = Math.min(selected.getDayOfMonth(), shown.dayOfMonth().getMaximumValue());
            select(shown.withDayOfMonth(day), e_2.PAGE);
        } else {
            month = shown;
            refresh();
            notifyListener(e_2.PAGE);
        }
    }

    private void notifyListener(e_2 behavior) {
        if (listener != null) {
            listener.a(this, month.getYear(), month.getMonthOfYear(), selected, behavior);
        }
    }

    /** Repaints the title and every cell. */
    public void refresh() {
        title.setText(month.toString("yyyy年M月"));
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = dateAt(i);
            cells[i].setText(painter.paint(date));
            cells[i].setTextColor(date.getMonthOfYear() == month.getMonthOfYear() ? Color.BLACK : Color.LTGRAY);
            cells[i].setBackgroundColor(date.equals(selected) ? 0x33E53935 : Color.TRANSPARENT);
        }
    }
}
