// Stand-in for the necer calendar's InnerPainter (f.d_2): paints a day cell of the calendar: the day,
// under it the lunar day (or month on 初一) or a text set for that date in its colour, and a dot for
// marked dates. Dates are keyed "yyyy-MM-dd".
package com.necer.f;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.necer.b.b;
import com.necer.calendar.BaseCalendar;
import com.necer.g.c;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public class d_2 {
    private final BaseCalendar calendar;
    private final Set<String> points = new HashSet<>();
    private final Map<String, Integer> colours = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();

    public d_2(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Dates that get a dot.
     */
    public void m(List<String> dates) {
        points.clear();
        points.addAll(dates);
        calendar.refresh();
    }

    /**
     * Colours of the text under the day, by date.
     */
    public void n(Map<String, Integer> colours) {
        this.colours.clear();
        this.colours.putAll(colours);
        calendar.refresh();
    }

    /**
     * Texts shown under the day in place of the lunar day, by date.
     */
    public void o(Map<String, String> texts) {
        this.texts.clear();
        this.texts.putAll(texts);
        calendar.refresh();
    }

    /**
     * The text of one day cell: three lines, day, lunar or set text, dot.
     */
    public CharSequence paint(LocalDate date) {
        String key = date.toString("yyyy-MM-dd");
        String under = texts.get(key);
        if (under == null) {
            b lunar = c.a(date).b;
            under = "初一".equals(lunar.f) ? lunar.g : lunar.f;
        }
        Integer colour = colours.get(key);
        SpannableStringBuilder text = new SpannableStringBuilder(String.valueOf(date.getDayOfMonth())).append('\n');
        int start = text.length();
        text.append(under);
        text.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(colour != null ? colour : Color.GRAY), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.length();
        text.append('\n').append(points.contains(key) ? "•" : " ");
        text.setSpan(new ForegroundColorSpan(Color.RED), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
