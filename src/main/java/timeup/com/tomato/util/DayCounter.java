/*
 * Counts the whole calendar days from today to a given date, positive for the future and negative
 * for the past, using only the year and day of year of each.
 */
package timeup.com.tomato.util;

import java.util.Calendar;
import java.util.Date;

public class DayCounter {
   /**
    * Example: today is day 360 of a non-leap year and the target is day 5 of the next year. The
    * first loop adds 365, then 5 − 360 is added, giving 10.
    */
   public static long daysFromToday(Date targetDate) {
      long diffDays = 0L;
      Date now = new Date();
      Calendar cal1 = Calendar.getInstance();
      cal1.setTime(now);
      Calendar cal2 = Calendar.getInstance();
      cal2.setTime(targetDate);
      int todayDayOfYear = cal1.get(Calendar.DAY_OF_YEAR);
      int targetDayOfYear = cal2.get(Calendar.DAY_OF_YEAR);
      int todayYear = cal1.get(Calendar.YEAR);
      int targetYear = cal2.get(Calendar.YEAR);
      // When the years differ, exactly one of the two loops runs, because its bounds only allow it
      // when the years are in that order.
      if (todayYear != targetYear) {
         for(int i = todayYear; i < targetYear; ++i) {
            // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; each full
            // year from todayYear up to targetYear − 1 adds its length.
            if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
               diffDays += 366L;
            } else {
               diffDays += 365L;
            }
         }

         // target lies in an earlier year: count those years backwards
         for(int i = targetYear; i < todayYear; ++i) {
            if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
               diffDays -= 366L;
            } else {
               diffDays -= 365L;
            }
         }

         // Aligns day-of-year positions after whole years are counted; the result can be any sign
         // before this step.
         diffDays += targetDayOfYear - todayDayOfYear;
      } else {
         // Same year: a plain day-of-year difference, so later today gives a negative number and 0
         // means the same day.
         diffDays = targetDayOfYear - todayDayOfYear;
      }

      return diffDays;
   }
}
