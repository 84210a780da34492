/*
 * Computes an age description from a birth date the user picks. Both the date text and the count
 * button go through onClick, which records the clicked view and calls showAd. afterInitView later
 * posts handleClick, which branches on that view's id to open the picker or format the result. The
 * picker callback stores year, month and day in fields that calculateAge reads.
 */
package timeup.com.tomato.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.a;
import com.github.gzuliyujiang.wheelpicker.b.c;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.tools.BirthdayFormatter;

/**
 * 年龄计算器
 */
public class AgeCountActivity extends AdActivity {
    /**
     * Remembers the view from onClick so afterInitView can dispatch on its id.
     */
    private View clickedView;
    /**
     * These stay 0 until the picker callback runs; calculateAge passes them to BirthdayFormatter
     * as they are.
     */
    private int birthYear,
            birthMonth,
            birthDay;

    private void handleClick() {
        // Requires onClick to have set clickedView first. Only the two ids below are handled; any
        // other id does nothing.
        int id = clickedView.getId();
        if (id == R.id.tv_count) {
            calculateAge();
        } else if (id == R.id.tv_date) {
            showBirthdayPicker();
        }
    }

    private void onBackClick(View view){
        finish();
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Stores the clicked view before showAd, whose callback depends on it.
     */
    @OnClick({R.id.tv_date, R.id.tv_count})
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @BindView(R.id.tv_date)
    TextView tv_date;

    private void showBirthdayPicker() {
        a datePicker = new a(activity);
        com.github.gzuliyujiang.wheelpicker.c.a now = com.github.gzuliyujiang.wheelpicker.c.a.i();
        com.github.gzuliyujiang.wheelpicker.c.a begin = com.github.gzuliyujiang.wheelpicker.c.a.i();
        begin.f(begin.c() - 200);
        datePicker.A().u(begin, now, now);
        datePicker.B(new c() {
            @Override
            public void a(int year, int month, int day) {
                // Month and day are joined as plain ints, so single-digit values get no leading
                // zero.
                tv_date.setText("您的出生日期是：" + year + "年" + month + "月" + day + "日");
                birthYear = year;
                birthMonth = month;
                birthDay = day;
            }
        });
        datePicker.show();
    }

    private void calculateAge() {
        CharSequence birthdayText = tv_date.getText();
        // The emptiness of tv_date's text is the only sign that a date was picked. After a count
        // the text holds the formatted result, so pressing count again formats the same stored
        // date.
        if (TextUtils.isEmpty(birthdayText.toString())) {
            showTip(topBar,"请输入您的出生日期");
            return;
        }
        String text=BirthdayFormatter.format(birthYear,birthMonth,birthDay);
        tv_date.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_age_count;
    }

    @Override
    protected void initView() {
        topBar.setTitle("年龄计算");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Posted to the top bar's message queue, so handleClick runs after afterInitView returns.
        topBar.post(this::handleClick);
    }
}
