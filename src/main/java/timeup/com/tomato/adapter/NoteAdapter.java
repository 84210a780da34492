/*
 * Binds each log entry to a note row showing its image, title and content text.
 */
package timeup.com.tomato.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import timeup.com.tomato.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import timeup.com.tomato.entity.LogModel;

public class NoteAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    SimpleDateFormat weekFormat = new SimpleDateFormat("E");

    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LogModel model) {
        // Glide loads the entry's image into the row and shows a placeholder until it arrives; a
        // new load into the same view replaces one left by a recycled row.
        Glide.with(getContext()).load(model.getImg()).placeholder(R.mipmap.img_placeholder).into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.title, model.getTitle());
        helper.setText(R.id.content, model.getContent());
    }
}
