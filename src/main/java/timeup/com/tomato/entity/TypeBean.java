/*
 * A LitePal-persisted pair of a name and an image string, plus an int id. The only constructor
 * takes name and imageRes, so every instance starts with id 0 until setId is called.
 */
package timeup.com.tomato.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TypeBean extends LitePalSupport implements Serializable {
   private String name;
   /**
    * Held as a String, not a resource int, so any resolution to an image happens in the code that
    * reads it.
    */
   private String imageRes;
   private int id;

   public TypeBean(String name, String imageRes) {
      this.name = name;
      this.imageRes = imageRes;
   }

   public int getId() {
      return this.id;
   }

   public String getImageRes() {
      return this.imageRes;
   }

   public String getName() {
      return this.name;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setImageRes(String imageRes) {
      this.imageRes = imageRes;
   }

   public void setName(String name) {
      this.name = name;
   }
}
