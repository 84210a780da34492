/*
 * Keeps one checked row index for list adapters whose subclasses read it while binding rows.
 */
package timeup.com.tomato.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition=0;
    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    /**
     * Returns false and redraws nothing for an unchanged index or one past the last row; with 5
     * rows checked at 0, passing 2 redraws rows 0 and 2 and returns true.
     */
    public boolean setCheckedPosition(int position){
        if (checkedPosition==position){
            return false;
        }
        if (position>getItemCount() -1){
            return false;
        }
        int old=checkedPosition;
        checkedPosition=position;
        notifyItemChanged(old);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
