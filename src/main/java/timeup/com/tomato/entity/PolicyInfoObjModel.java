/*
 * The nested body of a policy response: seven strings and an int id, with getters, setters and a
 * short toString. The constructor sets every string to empty text, so a fresh instance has no null
 * strings until a setter stores one.
 */
package timeup.com.tomato.entity;

public final class PolicyInfoObjModel {
   /**
    * The seven String fields are stored as given; no format is checked for channelId, createDate
    * or pageUrl, even though those names suggest ids, dates and addresses.
    */
   private String privUid;
   private String privContent;
   private String channelId;
   private String channelName;
   private String channelType;
   /**
    * The only numeric field; it defaults to 0 because the constructor leaves it alone.
    */
   private int id;
   private String pageUrl;
   private String createDate;

   /**
    * Sets all seven strings to empty text, so callers can call string methods on a default
    * instance without null checks.
    */
   public PolicyInfoObjModel() {
      this.privUid = "";
      this.privContent = "";
      this.channelId = "";
      this.channelName = "";
      this.channelType = "";
      this.pageUrl = "";
      this.createDate = "";
   }

   public final String getChannelId() {
      return this.channelId;
   }

   public final String getChannelName() {
      return this.channelName;
   }

   public final String getChannelType() {
      return this.channelType;
   }

   public final String getCreateDate() {
      return this.createDate;
   }

   public final int getId() {
      return this.id;
   }

   public final String getPageUrl() {
      return this.pageUrl;
   }

   public final String getPrivContent() {
      return this.privContent;
   }

   public final String getPrivUid() {
      return this.privUid;
   }

   public final void setChannelId(String channelId) {
      this.channelId = channelId;
   }

   public final void setChannelName(String channelName) {
      this.channelName = channelName;
   }

   public final void setChannelType(String channelType) {
      this.channelType = channelType;
   }

   public final void setCreateDate(String createDate) {
      this.createDate = createDate;
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setPageUrl(String pageUrl) {
      this.pageUrl = pageUrl;
   }

   public final void setPrivContent(String privContent) {
      this.privContent = privContent;
   }

   public final void setPrivUid(String privUid) {
      this.privUid = privUid;
   }

   /**
    * Prints only pageUrl, so privContent and the channel fields stay out of any log line that
    * formats this object.
    */
   @Override
   public String toString() {
      return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
   }
}
