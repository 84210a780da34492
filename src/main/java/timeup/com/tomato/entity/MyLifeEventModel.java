/*
 * A LitePal-persisted record holding an id, an icon string, an event text and three integer fields
 * (frequency, frequencyFlag, flag). Every field is reached through a getter and setter pair, and
 * no setter checks its value.
 */
package timeup.com.tomato.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class MyLifeEventModel extends LitePalSupport implements Serializable {
   /**
    * Private and exposed by getId and setId; it defaults to 0 until set.
    */
   private long id;
   private String icon;
   private String event;
   /**
    * The three int fields default to 0, and any int is accepted.
    */
   private int frequency;
   private int frequencyFlag;
   private int flag;

   public String getEvent() {
      return this.event;
   }

   public int getFlag() {
      return this.flag;
   }

   public int getFrequency() {
      return this.frequency;
   }

   public int getFrequencyFlag() {
      return this.frequencyFlag;
   }

   public String getIcon() {
      return this.icon;
   }

   public long getId() {
      return this.id;
   }

   public void setEvent(String event) {
      this.event = event;
   }

   public void setFlag(int flag) {
      this.flag = flag;
   }

   public void setFrequency(int frequency) {
      this.frequency = frequency;
   }

   public void setFrequencyFlag(int frequencyFlag) {
      this.frequencyFlag = frequencyFlag;
   }

   public void setIcon(String icon) {
      this.icon = icon;
   }

   public void setId(long id) {
      this.id = id;
   }
}
