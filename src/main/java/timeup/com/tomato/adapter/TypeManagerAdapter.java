/*
 * Lists types with a name and icon for a management screen and forwards taps and long presses to
 * one listener with the row's index. The owner supplies the types and the listener through
 * setters.
 */
package timeup.com.tomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.entity.TypeBean;
import timeup.com.tomato.util.BitmapLoader;

public class TypeManagerAdapter extends RecyclerView.Adapter<TypeManagerAdapter.ManagerViewHolder> {

    List<TypeBean> types;
    TypeManagerListener listener;
    private Context context;
    public interface TypeManagerListener{
        void onTypeLongClick(int position);
        void onTypeClick(int position);
    }
    @Override
    public void onBindViewHolder(@NonNull ManagerViewHolder holder, final int position) {
        TypeBean typeBean=types.get(position);
        holder.nameText.setText(typeBean.getName());
        // The image path stored on the type is opened through the assets of the context saved when
        // the holder was created.
        holder.imageView.setImageBitmap(BitmapLoader.loadBitmap(context.getResources().getAssets(),typeBean.getImageRes()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onTypeLongClick(position);
                // Returning false leaves the press unconsumed, so after a long press the view
                // still treats lifting the finger as a click and onTypeClick follows
                // onTypeLongClick.
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed is the one captured when this row was bound.
                listener.onTypeClick(position);
            }
        });
    }

    @NonNull
    @Override
    public ManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager, parent, false);
        return new ManagerViewHolder(view);
    }

    public void setOnTypeClickListener(TypeManagerListener listener) {
        this.listener = listener;
    }

    class ManagerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameText;
        public ManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_type);
            nameText = itemView.findViewById(R.id.tv_name);
        }

    }
    /**
     * Keeps the caller's list by reference; the owner must notify the adapter after setting or
     * changing it for rows to update.
     */
    public void setTypes(List<TypeBean> types){
        this.types =types;
    }

    @Override
    public int getItemCount() {
        // There are zero rows until setTypes provides a list.
        return types ==null ? 0:types.size();
    }
}
