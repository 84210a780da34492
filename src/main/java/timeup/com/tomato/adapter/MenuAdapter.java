/*
 * Shows a list of strings as menu rows, putting each string in the row's title view.
 */
package timeup.com.tomato.adapter;

import androidx.annotation.NonNull;
import timeup.com.tomato.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public MenuAdapter(List<String> data) {
        // The strings are handed to the base adapter as its data list.
        super(R.layout.item_menu, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
    }
}
