/*
 * A LitePal-persisted item with text content, a target date, a creation date and a long type id.
 * Its target date is what MatterDateComparator and DayCounter use to order items by days from
 * today.
 */
package timeup.com.tomato.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Matter extends LitePalSupport implements Serializable {
   private String matterContent;
   /**
    * Only the calendar day of this date counts when ordering; any time of day is ignored by
    * DayCounter.
    */
   private Date targetDate;
   private Date createDate;
   /**
    * A plain long that defaults to 0 until set.
    */
   private long typeId;

   public Date getCreateDate() {
      return this.createDate;
   }

   public String getMatterContent() {
      return this.matterContent;
   }

   public Date getTargetDate() {
      return this.targetDate;
   }

   public long getTypeId() {
      return this.typeId;
   }

   public void setCreateDate(Date createDate) {
      this.createDate = createDate;
   }

   public void setMatterContent(String matterContent) {
      this.matterContent = matterContent;
   }

   public void setTargetDate(Date targetDate) {
      this.targetDate = targetDate;
   }

   public void setTypeId(long typeId) {
      this.typeId = typeId;
   }
}
