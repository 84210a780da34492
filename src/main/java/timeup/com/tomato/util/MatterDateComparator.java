/*
 * Orders Matter items by how many days their target date lies from today, so past dates (negative
 * counts) come before today and future dates.
 */
package timeup.com.tomato.util;

import java.util.Comparator;

import timeup.com.tomato.entity.Matter;

public class MatterDateComparator implements Comparator<Matter> {
   @Override
   public int compare(Matter a, Matter b) {
      int ret = 0;
      long daysFromToday1 = DayCounter.daysFromToday(a.getTargetDate());
      long daysFromToday2 = DayCounter.daysFromToday(b.getTargetDate());
      // Compares explicitly instead of subtracting, so no long-to-int cast is needed; items on the
      // same day compare equal and keep no other order.
      if (daysFromToday1 > daysFromToday2) {
         ret = 1;
      } else if (daysFromToday1 == daysFromToday2) {
         ret = 0;
      } else if (daysFromToday1 < daysFromToday2) {
         ret = -1;
      }

      return ret;
   }
}
