/*
 * A LitePal-persisted row of text fields that also acts as a multi-item adapter entry; its pos
 * field chooses the adapter view type.
 */
package timeup.com.tomato.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {
   public long id;
   public String img;
   public String title;
   public String des;
   public String content;
   public String actors;
   public String directors;
   public String rating;
   public String locationName;
   public String movieContentType;
   public String movieType;
   public int pos;

   /**
    * Returns pos, so each distinct pos value needs a matching layout in the adapter.
    */
   @Override
   public int getItemType() {
      return this.pos;
   }
}
