/*
 * Binds each log entry to a row showing its image, a labelled title, and its date split into
 * separate date, time and weekday fields.
 */
package timeup.com.tomato.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import timeup.com.tomato.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import timeup.com.tomato.entity.LogModel;

public class LatelyAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    /**
     * The formatters are fields reused for every row rather than built on each bind; weekFormat's
     * "E" gives the short weekday name in the default locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    SimpleDateFormat weekFormat = new SimpleDateFormat("E");

    public LatelyAdapter() {
        super(R.layout.item_lately);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogModel model) {
        // Glide shows the placeholder until the image arrives and drops any earlier load into the
        // same view, which matters when holders are recycled.
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.img_placeholder).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.title, "写作主题：" + model.getTitle());
        Date date = model.getDate();
        // With no date, the date views are cleared of what a recycled holder last showed.
        if (date != null) {
            helper.setText(R.id.date, dateFormat.format(date));
            helper.setText(R.id.time, timeFormat.format(date));
            helper.setText(R.id.week, weekFormat.format(date));
        } else {
            helper.setText(R.id.date, "");
            helper.setText(R.id.time, "");
            helper.setText(R.id.week, "");
        }
    }
}
