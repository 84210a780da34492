/*
 * Shows one matter that start hands over in static fields, with the caller's list and the matter's
 * index in it. onResume redraws from that shared object each time, so changes MatterEditActivity
 * writes into the same object appear on return. Delete removes the row with matter.delete() and
 * the entry at position from the caller's list. Because the fields are static, a later start
 * replaces them for any detail screen still open.
 */
package timeup.com.tomato.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.ad.AdActivity;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.util.DayCounter;

/**
 * 事项详情: text, target date and the days left or since; edit and delete act on the caller's list
 * too, as the list screens show that same list without reloading it.
 */
public class MatterDetailActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private static Matter matter;
    private static List<Matter> matters;
    /**
     * Index into matters. It must still point at this matter when delete runs, since removal is by
     * index.
     */
    private static int position;
    private TextView tvContent;
    private TextView tvDate;
    private TextView tvStatus;
    private TextView tvDays;

    public static void start(Context context, Matter matter, List<Matter> matters, int position) {
        MatterDetailActivity.matter = matter;
        MatterDetailActivity.matters = matters;
        MatterDetailActivity.position = position;
        context.startActivity(new Intent(context, MatterDetailActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_detail;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("事项详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvContent = findViewById(R.id.tv_detail_content);
        tvDate = findViewById(R.id.tv_detail_date);
        tvStatus = findViewById(R.id.tv_detail_status);
        tvDays = findViewById(R.id.tv_detail_days);
        findViewById(R.id.btn_edit).setOnClickListener(v -> MatterEditActivity.start(this, matter));
        findViewById(R.id.btn_delete).setOnClickListener(v -> deleteMatter());
        loadBanner(bannerView);
    }

    /**
     * Shows the matter again on each return, so an edit made meanwhile is seen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvContent.setText(matter.getMatterContent());
        tvDate.setText("目标日：" + new SimpleDateFormat("yyyy-MM-dd").format(matter.getTargetDate()));
        // A negative count shows "已经" and a zero or positive one "还有", with the absolute value: -3
        // shows "已经" and 3.
        long days = DayCounter.daysFromToday(matter.getTargetDate());
        tvStatus.setText(days < 0 ? "已经" : "还有");
        tvDays.setText(Long.toString(Math.abs(days)));
    }

    private void deleteMatter() {
        matter.delete();
        // position is an int, so this is remove(int) and drops whatever entry sits at that index.
        matters.remove(position);
        finish();
    }
}
