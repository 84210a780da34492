/*
 * A LitePal-persisted record of a title, a path and an integer type, with getters and setters and
 * no checks.
 */
package timeup.com.tomato.entity;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
   private String title;
   private String path;
   private int type;

   /**
    * Delegates to the three-argument constructor with empty strings and type 0, so a
    * default-constructed object starts with non-null title and path.
    */
   public DocumentModel() {
      this("", "", 0);
   }

   /**
    * Stores the arguments unchecked; passing null makes the matching getter return null.
    */
   public DocumentModel(String title, String path, int type) {
      this.title = title;
      this.path = path;
      this.type = type;
   }

   public final String getPath() {
      return this.path;
   }

   public final String getTitle() {
      return this.title;
   }

   public final int getType() {
      return this.type;
   }

   public final void setPath(String path) {
      this.path = path;
   }

   public final void setTitle(String title) {
      this.title = title;
   }

   public final void setType(int type) {
      this.type = type;
   }
}
