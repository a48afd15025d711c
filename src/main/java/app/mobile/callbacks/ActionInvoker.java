/*
 * Adapts a wrapped no-argument callback to Function0: invoke runs action once and returns Unit,
 * and every kind value, including unexpected ones, takes that same path.
 */
package app.mobile.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   public final Function0 action;
   public final int kind;

   public ActionInvoker(Function0 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
            case 0:
            this.action.invoke();
            return Unit.INSTANCE;

         case 1:
            this.action.invoke();
            return Unit.INSTANCE;

         default:
            this.action.invoke();
            return Unit.INSTANCE;
      }
   }
}
