/*
 * A small event object that carries a flag string and, for refresh events, a MyLifeModel.
 * Instances come only from the three static factories, and receivers test the kind with the is
 * methods, which compare flag with the literal text each factory sets.
 */
package timeup.com.tomato.entity;

public class MessageEvent {
   public String flag;
   private static final String flagRefresh = "refresh";
   private static final String flagRefreshUser = "refreshUser";
   private static final String flagUpdateStyle = "updateStyle";
   public MyLifeModel model;

   /**
    * Private, so only the factories below can create events; model stays null here.
    */
   private MessageEvent(String flag) {
      this.flag = flag;
   }

   private MessageEvent(MyLifeModel lifeModel, String flag) {
      this.model = lifeModel;
      this.flag = flag;
   }

   /**
    * The only factory that attaches a model; the two other kinds always carry a null model.
    */
   public static MessageEvent refreshEvent(MyLifeModel model) {
      return new MessageEvent(model, "refresh");
   }

   public static MessageEvent refreshUserEvent() {
      return new MessageEvent("refreshUser");
   }

   public static MessageEvent updateStyleEvent() {
      return new MessageEvent("updateStyle");
   }

   /**
    * String equality, so the check holds only when flag equals the text set by refreshEvent.
    */
   public boolean isRefresh() {
      return this.flag.equals("refresh");
   }

   public boolean isRefreshUser() {
      return this.flag.equals("refreshUser");
   }

   public boolean isUpdateStyle() {
      return this.flag.equals("updateStyle");
   }
}
