/*
 * Wraps one MyLifeModel in a holder whose field is final, so the reference never changes after
 * construction.
 */
package timeup.com.tomato.entity;

public final class RefreshMyLife {
   private final MyLifeModel model;

   public RefreshMyLife(MyLifeModel model) {
      this.model = model;
   }

   public final MyLifeModel getModel() {
      return this.model;
   }
}
