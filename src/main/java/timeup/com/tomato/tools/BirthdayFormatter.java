package timeup.com.tomato.tools;

import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * The age text of the age calculator.
 */
public class BirthdayFormatter {

    /**
     * The age from the birthday (month 1 to 12) to today, e.g. "您的年龄是：30岁2个月5天".
     */
    public static String format(int year, int month, int day) {
        // yearMonthDay leaves out weeks, so days run up to a month's length; a birthday after
        // today gives negative parts.
        Period age = new Period(new LocalDate(year, month, day), new LocalDate(),
                PeriodType.yearMonthDay());
        return "您的年龄是：" + age.getYears() + "岁" + age.getMonths() + "个月" + age.getDays() + "天";
    }
}
