/*
 * Fixes joda-time's clock at a chosen local time, so LifeCalculator and BirthdayFormatter see a
 * known "now". It then checks life totals, the clamp of time left at zero, and how the age text
 * borrows days. The fixed clock is static, so each test sets it first and the @After method
 * restores the system clock.
 */
package timeup.com.tomato.util;

import static org.junit.Assert.*;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timeup.com.tomato.entity.MyLifeModel;
import timeup.com.tomato.tools.BirthdayFormatter;

/** LifeCalculator and BirthdayFormatter with joda-time's clock fixed at a known "now". */
@RunWith(RobolectricTestRunner.class)
public class LifeRulesTest {

    /**
     * Reads an ISO local date-time such as "2024-03-31T12:00" in the system time zone and fixes
     * joda's clock at that instant.
     */
    private static void now(String localDateTime) {
        DateTimeUtils.setCurrentMillisFixed(LocalDateTime.parse(localDateTime)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void lifeTotalsUpToNowAndNothingLeftOnceTheForecastAgeIsReached() {
        now("2024-03-31T12:00");
        Context context = RuntimeEnvironment.getApplication();
        SpUtils sp = new SpUtils(context, "MyLife");
        sp.setValue("birthday", "1992-3-31");
        sp.setIntValue("forecast_age", 80);
        MyLifeModel model = LifeCalculator.calculate(context);
        // Exactly 32 years are lived at noon on the birthday: 32 × 12 = 384 months, with whole
        // weeks taken by integer division.
        long lived = ChronoUnit.DAYS.between(LocalDate.of(1992, 3, 31), LocalDate.of(2024, 3, 31));
        long left = ChronoUnit.DAYS.between(LocalDate.of(2024, 3, 31), LocalDate.of(2072, 3, 31));
        assertArrayEquals(new long[]{32, 32, 384, lived / 7, lived}, new long[]{model.getAge(),
                model.getLifeYear(), model.getLifeMonth(), model.getLifeWeek(), model.getLifeDay()});
        // Half a day short of 48 years left: 47 whole years, 575 whole months, the last day not whole.
        assertArrayEquals(new long[]{48, 47, 575, left - 1}, new long[]{model.getSurplusAge(),
                model.getSurplusYear(), model.getSurplusMonth(), model.getSurplusDay()});

        // Aged 32 and 3 months: a forecast age of 32, or below it, leaves nothing, not a negative time.
        sp.setValue("birthday", "1991-12-31");
        // Forecasts of 32 and 20 both leave all seven fields at zero; new long[7] holds seven
        // zeros.
        for (int forecast : new int[]{32, 20}) {
            sp.setIntValue("forecast_age", forecast);
            model = LifeCalculator.calc(context);
            assertEquals(32, model.getAge());
            assertArrayEquals(new long[7], new long[]{model.getSurplusAge(), model.getSurplusYear(),
                    model.getSurplusMonth(), model.getSurplusWeek(), model.getSurplusDay(),
                    model.getSurplusHour(), model.getSurplusMinute()});
        }
    }

    @Test
    public void ageTextBorrowsTheDaysOfTheMonthBefore() {
        now("2024-03-10T09:00");
        // From 15 January: 24 years, then 1 month to 15 February, then 29 − 15 + 10 = 24 days,
        // using the 29-day February of 2024.
        assertEquals("您的年龄是：24岁1个月24天", BirthdayFormatter.format(2000, 1, 15));
        assertEquals("您的年龄是：24岁0个月0天", BirthdayFormatter.format(2000, 3, 10));
        now("2023-03-10T09:00");
        // February 2023 has 28 days, so the count is 28 − 15 + 10 = 23.
        assertEquals("您的年龄是：23岁1个月23天", BirthdayFormatter.format(2000, 1, 15));
    }
}
