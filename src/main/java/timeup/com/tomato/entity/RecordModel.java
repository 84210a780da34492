/*
 * A LitePal-persisted record of text fields (time, timeToday, title, date, dateLunar, place, man,
 * content) plus a long id. All values, including the date and time ones, are kept as Strings
 * through plain getter and setter pairs, so no format or range is checked here.
 */
package timeup.com.tomato.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {
   /**
    * Private and reached through getId and setId; it defaults to 0 until set.
    */
   private long id;
   /**
    * time, timeToday, date and dateLunar are plain Strings, so any ordering or parsing of them
    * depends on the format of the text stored.
    */
   private String time;
   private String timeToday;
   private String title;
   private String date;
   private String dateLunar;
   private String place;
   private String man;
   private String content;

   public String getContent() {
      return this.content;
   }

   public String getDate() {
      return this.date;
   }

   public String getDateLunar() {
      return this.dateLunar;
   }

   public long getId() {
      return this.id;
   }

   public String getMan() {
      return this.man;
   }

   public String getPlace() {
      return this.place;
   }

   public String getTime() {
      return this.time;
   }

   public String getTimeToday() {
      return this.timeToday;
   }

   public String getTitle() {
      return this.title;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setDate(String date) {
      this.date = date;
   }

   public void setDateLunar(String dateLunar) {
      this.dateLunar = dateLunar;
   }

   public void setId(long id) {
      this.id = id;
   }

   public void setMan(String man) {
      this.man = man;
   }

   public void setPlace(String place) {
      this.place = place;
   }

   public void setTime(String time) {
      this.time = time;
   }

   public void setTimeToday(String timeToday) {
      this.timeToday = timeToday;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
