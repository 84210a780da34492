package timeup.com.tomato.util;

import android.content.Context;
import android.text.TextUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;

import timeup.com.tomato.App;
import timeup.com.tomato.entity.MyLifeModel;

/**
 * Works out the life clock from the birthday ("y-M-d") and the forecast age that SetDateActivity
 * keeps in the "MyLife" preferences: the time lived since the birthday and the time left until the
 * forecast age (none once it is reached), each unit as a separate total, counted up to now.
 */
public class LifeCalculator {

    /**
     * The model for the saved settings, or null while no birthday is saved.
     */
    public static MyLifeModel calculate(Context context) {
        // Only the birthday decides; a missing forecast age still counts as 0.
        if (TextUtils.isEmpty(new SpUtils(context, "MyLife").getValue("birthday", ""))) {
            return null;
        }
        return calc(context);
    }

    /**
     * The model for the saved settings; a birthday must be saved.
     */
    public static MyLifeModel calc(Context context) {
        SpUtils spUtils = new SpUtils(context, "MyLife");
        String birthday = spUtils.getValue("birthday", "");
        // An unset forecast age reads 0, which makes end the birthday and every remaining value 0.
        int forecastAge = spUtils.getIntValue("forecast_age", 0);
        // A local date at midnight in the default zone: e.g. "1990-5-3" becomes 1990-05-03 00:00.
        // A birthday not in y-M-d throws.
        DateTime birth = DateTimeFormat.forPattern("y-M-d").parseLocalDate(birthday)
                .toDateTimeAtStartOfDay();
        DateTime now = DateTime.now();
        // Once the forecast age is reached nothing is left: the time left stops at 0.
        DateTime end = birth.plusYears(forecastAge);
        if (end.isBefore(now)) {
            end = now;
        }

        MyLifeModel model = new MyLifeModel();
        model.setBirthday(birthday);
        // Each unit counts whole units on its own: e.g. 30 years 2 months lived gives age 30 and
        // lifeMonth 362.
        int age = Years.yearsBetween(birth, now).getYears();
        model.setAge(age);
        model.setLifeYear(age);
        model.setLifeMonth(Months.monthsBetween(birth, now).getMonths());
        model.setLifeWeek(Weeks.weeksBetween(birth, now).getWeeks());
        model.setLifeDay(Days.daysBetween(birth, now).getDays());
        model.setLifeHour(Hours.hoursBetween(birth, now).getHours());
        model.setLifeMinute(Minutes.minutesBetween(birth, now).getMinutes());
        // From whole years only, and never below 0.
        model.setSurplusAge(Math.max(forecastAge - age, 0));
        model.setSurplusYear(Years.yearsBetween(now, end).getYears());
        model.setSurplusMonth(Months.monthsBetween(now, end).getMonths());
        model.setSurplusWeek(Weeks.weeksBetween(now, end).getWeeks());
        model.setSurplusDay(Days.daysBetween(now, end).getDays());
        model.setSurplusHour(Hours.hoursBetween(now, end).getHours());
        model.setSurplusMinute(Minutes.minutesBetween(now, end).getMinutes());
        return model;
    }

    /**
     * Works the model out once for the new settings. The first run loads the time zone data of
     * joda-time, which is slow, so SetDateActivity calls this off the main thread.
     */
    public static void init() {
        // The result is dropped; only the first-run loading matters.
        calc(App.getContext());
    }
}
