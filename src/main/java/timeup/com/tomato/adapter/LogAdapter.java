package timeup.com.tomato.adapter;

import androidx.annotation.NonNull;
import androidx.media.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import timeup.com.tomato.entity.RecordModel;

/**
 * Binds each record's fields straight into text views; the lunar date is given a fixed prefix.
 */
public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public LogAdapter() {
        super(2131427430);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecordModel model) {
        helper.setText(R.id.title, model.getTitle());
        helper.setText(2131231246, model.getPlace());
        helper.setText(2131230913, "农历 " + model.getDateLunar());
        helper.setText(2131231440, model.getTimeToday());
        helper.setText(2131231134, model.getMan());
        helper.setText(R.id.time, model.getTime());
        helper.setText(com.bytedance.sdk.openadsdk.R.id.content, model.getContent());
    }
}
