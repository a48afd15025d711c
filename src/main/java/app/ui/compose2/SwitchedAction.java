/*
 * Wraps another Function0 together with a kind number. invoke runs the wrapped action once and
 * returns Unit.INSTANCE, discarding whatever the action returned.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0 {
   public final int kind;
   public final Function0 action;

   /**
    * Arguments arrive as action then kind, the reverse of the field order.
    */
   public SwitchedAction(Function0 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   // every kind runs the wrapped action the same way
   @Override
   public Object invoke() {
      switch(this.kind) {
      case 0:
         this.action.invoke();
         return Unit.INSTANCE;
      case 1:
         this.action.invoke();
         return Unit.INSTANCE;
      case 2:
         this.action.invoke();
         return Unit.INSTANCE;
      case 3:
         this.action.invoke();
         return Unit.INSTANCE;
      // Kinds outside 0 to 3 land here and behave the same as the listed ones.
      default:
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }
}
