/*
 * Lists types with a name and icon, plus the number of matters stored under each type, counted
 * from the database each time a row is bound. Taps and long presses go to one listener with the
 * row's index, and the owner sets the types and the listener.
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

import org.litepal.LitePal;

import timeup.com.tomato.R;
import timeup.com.tomato.entity.Matter;
import timeup.com.tomato.entity.TypeBean;
import timeup.com.tomato.util.BitmapLoader;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeViewHolder> {

    List<TypeBean> types;
    TypeClickListener listener;
    private Context context;
    public interface TypeClickListener{
        void onTypeLongClick(int position);
        void onTypeClick(int position);
    }
    @Override
    public void onBindViewHolder(@NonNull TypeViewHolder holder, final int position) {
        final TypeBean typeBean= types.get(position);
        holder.nameText.setText(typeBean.getName());
        // The image path comes from the type and is opened through the assets of the context saved
        // when the holder was created.
        holder.imageView.setImageBitmap(BitmapLoader.loadBitmap(context.getResources().getAssets(),typeBean.getImageRes()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long press, so no click follows when the finger lifts.
                listener.onTypeLongClick(position);
                return true;
            }
        });
        // Both handlers pass the index captured at bind time, not one read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(position);
            }
        });
        // Runs a LitePal query on every bind for matters whose typeId column equals this type's
        // id, passed as a string argument; only the size of the result is used.
        List<Matter> matters= LitePal.where("typeId=?",""+typeBean.getId()).find(Matter.class);
        String countStr="";
        // Appending the int to an empty string turns it into text, so 3 matching matters show "3".
        countStr+=matters.size();
        holder.countText.setText(countStr);
    }

    @NonNull
    @Override
    public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list, parent, false);
        return new TypeViewHolder(view);
    }

    public void setOnTypeClickListener(TypeClickListener listener) {
        this.listener = listener;
    }
    class TypeViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameText;
        private TextView countText;
        public TypeViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_type);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_count);
        }

    }
    public void setTypes(List<TypeBean> types){
        this.types =types;
    }

    @Override
    public int getItemCount() {
        // With no list set yet there are zero rows.
        return types ==null ? 0:types.size();
    }
}
