/*
 * Shows remark items as toggleable chips and keeps each item's selected flag in the RemarkItem
 * itself, so the style survives recycling. onCreateViewHolder stores the parent context in the
 * shared field that onBindViewHolder later reads for colors. It also attaches a click listener
 * that flips the flag and the chip's look together. Selected chips use the pressed background with
 * white text; unselected ones use the plain background with the theme's colorPrimary.
 */
package timeup.com.tomato.view.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import timeup.com.tomato.R;

import java.util.List;

public class adapter_KeepAccountRemarkShowRv extends RecyclerView.Adapter<adapter_KeepAccountRemarkShowRv.RemarkViewHolder> {
    /**
     * Set when a holder is created; RecyclerView creates a holder before binding one, so the field
     * is filled before onBindViewHolder reads it.
     */
    Context context;
    private List<RemarkItem> items;
    public adapter_KeepAccountRemarkShowRv(List<RemarkItem> items){
        this.items=items;
    }

    @Override
    public void onBindViewHolder(@NonNull RemarkViewHolder holder, int position) {
        holder.text.setText(items.get(position).getText());
        // Both branches must set the background and the color, because a recycled holder keeps the
        // look of the item it showed before.
        if (items.get(position).isSelected()){
            holder.background.setBackgroundResource(R.drawable.yuanduijiao_remark_show_rv_itself_pressBg);
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // 复用的条目恢复为未选中样式
            TypedValue typedValue = new TypedValue();
            // resourceId is the color resource that the theme's colorPrimary points to, which
            // getColor then turns into a color.
            context.getTheme().resolveAttribute(R.attr.colorPrimary,typedValue,true);
            holder.background.setBackgroundResource(R.drawable.yuanduijiao_remark_show_rv_itself);
            holder.text.setTextColor(context.getResources().getColor(typedValue.resourceId));
        }
    }

    @NonNull
    @Override
    public RemarkViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final RemarkViewHolder holder = new RemarkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.keepaccount_remark_show_rv_item,parent,false));
        context = parent.getContext();
        TypedValue typedValue = new TypedValue();
        // Resolved once per holder and captured by the listener for the deselected text color.
        context.getTheme().resolveAttribute(R.attr.colorPrimary,typedValue,true);
        holder.background.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so the listener follows the holder to
                // whatever item it is currently bound to.
                if (!items.get(holder.getAdapterPosition()).isSelected()){
                    holder.background.setBackgroundResource(R.drawable.yuanduijiao_remark_show_rv_itself_pressBg);
                    holder.text.setTextColor(parent.getContext().getResources().getColor(R.color.white));
                    items.get(holder.getAdapterPosition()).setSelected(true);
                }
                else {
                    holder.background.setBackgroundResource(R.drawable.yuanduijiao_remark_show_rv_itself);
                    holder.text.setTextColor(parent.getContext().getResources().getColor(typedValue.resourceId));
                    items.get(holder.getAdapterPosition()).setSelected(false);
                }
            }
        });
        holder.background.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RemarkViewHolder extends RecyclerView.ViewHolder {
        LinearLayout background;
        TextView text;
        public RemarkViewHolder(View view) {
            super(view);
            background = view.findViewById(R.id.keepaccount_remark_show_rvitem_background);
            text = view.findViewById(R.id.keepaccount_remark_show_rvitem_text);

        }
    }
}
