/*
 * Holds one note's data, with plain getters and setters. Extending LitePalSupport lets LitePal
 * save and load it as a table row. Being Serializable lets a whole note be passed where a
 * Serializable value is accepted.
 */
package timeup.com.tomato.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

/**
 * Stored note: title, content, the path of its picked image and the date it was written.
 */
public class LogModel extends LitePalSupport implements Serializable {
   private long id;
   private String title;
   private String content;
   /**
    * Only a path string is kept here, not the image data.
    */
   private String img;
   private Date date;

   public long getId() {
      return this.id;
   }

   public String getTitle() {
      return this.title;
   }

   public String getContent() {
      return this.content;
   }

   public String getImg() {
      return this.img;
   }

   public Date getDate() {
      return this.date;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setImg(String img) {
      this.img = img;
   }

   public void setDate(Date date) {
      this.date = date;
   }
}
