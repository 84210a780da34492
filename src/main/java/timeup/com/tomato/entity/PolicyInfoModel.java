/*
 * A response wrapper holding a status code, a message and a nested PolicyInfoObjModel. Its
 * constructor pre-fills msg and obj, so reads on a fresh instance do not meet nulls.
 */
package timeup.com.tomato.entity;

public final class PolicyInfoModel {
   private int code;
   private String msg;
   private PolicyInfoObjModel obj;

   /**
    * Sets msg to an empty string and creates a default obj, so getObj() is non-null unless
    * setObj(null) is called; code stays 0.
    */
   public PolicyInfoModel() {
      this.msg = "";
      this.obj = new PolicyInfoObjModel();
   }

   public final int getCode() {
      return this.code;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final PolicyInfoObjModel getObj() {
      return this.obj;
   }

   public final void setCode(int code) {
      this.code = code;
   }

   public final void setMsg(String msg) {
      this.msg = msg;
   }

   public final void setObj(PolicyInfoObjModel obj) {
      this.obj = obj;
   }

   /**
    * Includes obj through its own toString, which prints only pageUrl.
    */
   @Override
   public String toString() {
      return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ")";
   }
}
