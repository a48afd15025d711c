/*
 * Function0 that runs a wrapped Function0 once and returns Unit.INSTANCE, dropping the action's
 * own result.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedInvoker implements Function0 {
   public final int kind;
   public final Function0 action;

   /**
    * Arguments arrive as action then kind. Kinds above 2 take the default branch.
    */
   public SwitchedInvoker(Function0 action, int kind) {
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
      default:
         this.action.invoke();
         return Unit.INSTANCE;
      }
   }
}
