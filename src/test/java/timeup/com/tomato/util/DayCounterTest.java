/*
 * Checks DayCounter.daysFromToday against java.time's day count for dates across leap days and
 * year ends. It also checks that MatterDateComparator sorts matters by day and ignores the time of
 * day.
 */
package timeup.com.tomato.util;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timeup.com.tomato.entity.Matter;

@RunWith(RobolectricTestRunner.class)
public class DayCounterTest {

    /** Days across year ends and leap days (2000, 2024, 2028 leap; 1900, 2100 not), and the sort by them. */
    @Test
    public void daysAcrossYearsAndLeapDaysAndTheirOrder() {
        LocalDate today = LocalDate.now();
        List<LocalDate> dates = Arrays.asList(LocalDate.of(1900, 3, 1), LocalDate.of(2000, 2, 29), LocalDate.of(2000, 3, 1),
                LocalDate.of(2024, 2, 29), LocalDate.of(today.getYear() - 1, 12, 31),
                LocalDate.of(today.getYear(), 1, 1), LocalDate.of(today.getYear(), 12, 31),
                LocalDate.of(today.getYear() + 1, 1, 1), LocalDate.of(2028, 2, 29),
                LocalDate.of(2028, 3, 1), LocalDate.of(2100, 2, 28), LocalDate.of(2101, 3, 1));
        List<Matter> matters = new ArrayList<>();
        for (LocalDate date : dates) {
            Matter matter = new Matter();
            matter.setMatterContent(date.toString());
            // Each date is stamped at 23:30 local time yet must give the same whole-day count as
            // the bare date; past dates give negative counts.
            matter.setTargetDate(at(date, 23));
            assertEquals(date.toString(), ChronoUnit.DAYS.between(today, date), DayCounter.daysFromToday(matter.getTargetDate()));
            // Inserting at the front reverses the mostly ascending list, so the sort has real work
            // to do.
            matters.add(0, matter);
        }
        Collections.sort(matters, new MatterDateComparator());
        List<String> order = new ArrayList<>();
        for (Matter matter : matters) {
            order.add(matter.getMatterContent());
        }
        // The list from Arrays.asList is fixed-size but can still be sorted. The sorted dates'
        // toString must match the matters' contents in order.
        Collections.sort(dates);
        assertEquals(dates.toString(), order.toString());
        Matter early = new Matter();
        // A matter at 00:30 on the same day compares equal to the one at 23:30.
        early.setTargetDate(at(LocalDate.of(2028, 2, 29), 0));
        assertEquals(0, new MatterDateComparator().compare(early, matters.get(order.indexOf("2028-02-29"))));
    }

    private static Date at(LocalDate date, int hour) {
        return Date.from(date.atTime(hour, 30).atZone(ZoneId.systemDefault()).toInstant());
    }
}
