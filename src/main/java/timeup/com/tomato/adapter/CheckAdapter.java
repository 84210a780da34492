/*
 * Shows a list of strings in which the row at the inherited checked index is drawn as selected and
 * shows its check view.
 */
package timeup.com.tomato.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import timeup.com.tomato.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check, data);
        checkedPosition = 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.title, item);
        // The row's index comes from looking up the item itself, and only a match with
        // checkedPosition marks the row selected.
        boolean isSel = checkedPosition == getItemPosition(item);
        helper.getView(R.id.title).setSelected(isSel);
        helper.setVisible(R.id.check, isSel);
    }
}
