/*
 * Shows icon images read from the app's assets, highlights one selected index, and reports taps on
 * an image to a listener by index. The owner supplies the image names, the listener and the
 * selected index through setters.
 */
package timeup.com.tomato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import timeup.com.tomato.R;
import timeup.com.tomato.util.BitmapLoader;

public class TypeImageAdapter extends RecyclerView.Adapter<TypeImageAdapter.ImageViewHolder> {

    List<String>images;
     private Context context;
     public interface ImageClickListener{
          void onImageClick(int position);
     }
     ImageClickListener listener;
     /**
      * Defaults to 0, so the first image is highlighted until another index is set.
      */
     private int selectedPosition;


     public List<String> getImages() {
          return images;
     }

     @Override
     public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {

          String image = images.get(position);
          // Names are resolved under the book_icon folder of the assets, using the context saved
          // when the holder was created.
          holder.imageView.setImageBitmap(BitmapLoader.loadBitmap(context.getResources().getAssets(),"book_icon/"+image));
          if (selectedPosition==position){
               holder.itemView.setBackgroundResource(R.mipmap.type_selected_bg);
          }else {
               // A resource id of 0 removes the background, so a recycled holder loses a highlight
               // left from an earlier row.
               holder.itemView.setBackgroundResource(0);
          }
          holder.imageView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    listener.onImageClick(position);

               }
          });
     }

     @NonNull
     @Override
     public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
          context=parent.getContext();
          View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_image, parent, false);
          return new ImageViewHolder(view);
     }

     public void setOnImageClickListener(ImageClickListener listener) {
          this.listener = listener;
     }

     /**
      * Only stores the index; rows show the change when they are next bound, so the caller must
      * refresh the adapter.
      */
     public void setSelectedPosition(int position) {
          this.selectedPosition = position;
     }

     class ImageViewHolder extends RecyclerView.ViewHolder {
          private ImageView imageView;
          public ImageViewHolder(@NonNull View itemView) {
               super(itemView);
               imageView = itemView.findViewById(R.id.iv_type);
          }

     }
     public void setImages(List<String> images){
          this.images=images;
     }

     @Override
     public int getItemCount() {
          // With no list set yet there are zero items rather than a failure.
          return images == null ? 0 : images.size();
     }
}
