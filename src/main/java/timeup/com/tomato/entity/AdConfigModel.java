/*
 * A plain data holder for a response carrying a status code, a message, two integer settings and a
 * string-to-string map, all read and written through getter and setter pairs.
 */
package timeup.com.tomato.entity;

import java.util.Map;

public class AdConfigModel {
   /**
    * Three named status values for the code field; nothing in this class compares code against
    * them.
    */
   public static final int SUCCESSCODE = 200;
   public static final int ERRORCODE = 0;
   public static final int USEREXISTCODE = 1;
   private int code;
   private String msg;
   private int vacation;
   private int closeAd;
   /**
    * Stays null until setObj is called, so readers must check it before lookup.
    */
   private Map<String, String> obj;

   public int getCloseAd() {
      return this.closeAd;
   }

   public int getCode() {
      return this.code;
   }

   public String getMsg() {
      return this.msg;
   }

   public Map<String, String> getObj() {
      return this.obj;
   }

   public int getVacation() {
      return this.vacation;
   }

   public void setCloseAd(int closeAd) {
      this.closeAd = closeAd;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setObj(Map<String, String> obj) {
      this.obj = obj;
   }

   public void setVacation(int vacation) {
      this.vacation = vacation;
   }
}
