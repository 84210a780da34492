/*
 * Lets the user pick a birth date and enter a forecast age, then stores both in the "MyLife"
 * preferences. initView runs initPicker first, which loads any saved values into the fields and
 * the screen. The picker callback updates the birthday string and the y, m, d fields. Tapping save
 * validates the input and saves every value. With flag 0 it then runs LifeCalculator.init before
 * opening MainActivity; otherwise it posts a RefreshMyLife event and closes.
 */
package timeup.com.tomato.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gzuliyujiang.wheelpicker.a;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import kotlin.Pair;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timeup.com.tomato.MainActivity;
import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.RefreshMyLife;
import timeup.com.tomato.util.LifeCalculator;
import timeup.com.tomato.util.SpUtils;

/**
 * 设置出生日期
 */
public final class SetDateActivity extends AdActivity {

    /**
     * Caches views by id for _$_findCachedViewById; only non-null lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Empty means no date has been chosen or saved, and validateInput refuses to save in that
     * case. Otherwise it holds the year-month-day text built in the picker callback.
     */
    private String birthday = "";
    private SpUtils spUtils;
    private a picker;
    private int y;
    private int m;
    private int d;
    /**
     * Stays 0 until loaded from preferences or parsed in validateInput; the age box is prefilled
     * only when this is above 0.
     */
    private int forecastAge;

    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_date;
    }

    @Override
    protected void initView() {
        initPicker();
        ((TextView) _$_findCachedViewById(R.id.tv_birthday)).setOnClickListener(v -> {
            picker.show();
        });
        // Read once here and captured by the save listener; the default 0 selects the first-setup
        // path in saveAndNavigate.
        int flag = getIntent().getIntExtra("flag", 0);
        ((QMUIAlphaTextView) _$_findCachedViewById(R.id.tv_save)).setOnClickListener(v -> {
            if (!validateInput()) return;
            saveAndNavigate(flag);
        });
        loadBanner(((FrameLayout) _$_findCachedViewById(R.id.bannerView)), findViewById(R.id.bannerContainer));
    }

    /**
     * Checks the birthday first, then the age text, reusing fcStr as the toast message for
     * whichever check fails. It returns true only when the age parses above 0, and it stores that
     * value in forecastAge for saveAndNavigate. For example, "0" shows the
     * must-be-greater-than-zero message and returns false.
     */
    private boolean validateInput() {
        String fcStr;
        if (TextUtils.isEmpty(birthday)) {
            fcStr = "请选择你的出生日期！";
        } else {
            fcStr = ((EditText) _$_findCachedViewById(R.id.et_forecast_age)).getText().toString();
            if (TextUtils.isEmpty(fcStr)) {
                fcStr = "请设置你的预测年龄！";
            } else if ((forecastAge = Integer.parseInt(fcStr)) > 0) {
                return true;
            } else {
                fcStr = "预测年龄必须大于0岁！";
            }
        }
        Toast.makeText(SetDateActivity.this, fcStr, Toast.LENGTH_LONG).show();
        return false;
    }

    private void initPicker() {
        com.github.gzuliyujiang.wheelpicker.c.a maxCal = com.github.gzuliyujiang.wheelpicker.c.a.i();
        com.github.gzuliyujiang.wheelpicker.c.a minCal = com.github.gzuliyujiang.wheelpicker.c.a.i();
        minCal.f(minCal.c() - 200);

        spUtils = new SpUtils(this, "MyLife");
        // Saved values take precedence; without them birthday stays empty and y, m, d fall back to
        // values read from maxCal.
        birthday = spUtils.getValue("birthday", birthday);
        y = spUtils.getIntValue("birthday_year", maxCal.c());
        m = spUtils.getIntValue("birthday_month", maxCal.b());
        d = spUtils.getIntValue("birthday_day", maxCal.a());
        forecastAge = spUtils.getIntValue("forecast_age", forecastAge);

        ((TextView) _$_findCachedViewById(R.id.tv_birthday)).setText(birthday);
        if (forecastAge > 0) {
            ((EditText) _$_findCachedViewById(R.id.et_forecast_age)).setText(String.valueOf(forecastAge));
        }

        picker = new a(this);
        picker.A().u(minCal, maxCal, maxCal);
        picker.B((year, month, day) -> {
            // Parts are joined without zero padding, so year 1990, month 5, day 3 gives
            // "1990-5-3".
            birthday = year + "-" + month + "-" + day;
            y = year;
            m = month;
            d = day;
            //选择好的日期展示在这
            ((TextView) _$_findCachedViewById(R.id.tv_birthday)).setText(birthday);
        });
    }

    private void saveAndNavigate(int flag) {
        // All five keys are written before branching, so both LifeCalculator paths see the new
        // values.
        spUtils.setValue("birthday", birthday);
        spUtils.setIntValue("birthday_year", y);
        spUtils.setIntValue("birthday_month", m);
        spUtils.setIntValue("birthday_day", d);
        spUtils.setIntValue("forecast_age", forecastAge);
        if (flag == 0) {
            showLoading("初始化中...");
            // 在后台线程中初始化，完成后回到主线程进入首页
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, () -> {
                LifeCalculator.init();
                // Hiding the loader, showing the tip and navigating must happen back on the main
                // thread.
                runOnUiThread(() -> {
                    hideLoading();
                    showSuccessTip("设置成功！");
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(SetDateActivity.this, MainActivity.class, new Pair[0]);
                    finish();
                });
                return Unit.INSTANCE;
            });
        } else {
            // On the editing path the result is computed synchronously on the main thread and
            // handed to EventBus subscribers before this screen closes.
            EventBus.getDefault().post(new RefreshMyLife(LifeCalculator.calc(this)));
            showSuccessTip("修改成功！");
            finish();
        }
    }

    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(i);
        // A cache miss falls back to findViewById; a null result is returned without being cached,
        // so later calls look it up again.
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(i, view);
        }
        return view;
    }
}
