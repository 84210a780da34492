/*
 * Copies each record's text fields one to one into the matching views of a log row.
 */
package timeup.com.tomato.adapter;

import androidx.annotation.NonNull;
import timeup.com.tomato.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import timeup.com.tomato.entity.RecordModel;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordModel model) {
        helper.setText(R.id.title, model.getTitle());
        helper.setText(R.id.place, model.getPlace());
        // The lunar date gets a fixed label in front; Java string concatenation turns a null value
        // into the text "null" after that label.
        helper.setText(R.id.date_lunar, "农历 " + model.getDateLunar());
        helper.setText(R.id.time_today, model.getTimeToday());
        helper.setText(R.id.man, model.getMan());
        helper.setText(R.id.time, model.getTime());
        helper.setText(R.id.content, model.getContent());
    }
}
