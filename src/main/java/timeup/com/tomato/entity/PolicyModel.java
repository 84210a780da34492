/*
 * A response shape with public fields: a code, a message and a nested body holding one content
 * string.
 */
package timeup.com.tomato.entity;

public class PolicyModel {
   public static final int SUCCESSCODE = 200;
   public static final int ERRORCODE = 0;
   public static final int USEREXISTCODE = 1;
   public int code;
   public String msg;
   /**
    * Null until assigned, since nothing here creates it.
    */
   public PolicyModel.Obj obj;

   public static class Obj {
      public String privContent;
   }
}
