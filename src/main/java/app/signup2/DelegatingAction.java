/*
 * Wraps a Function0 so that calling it runs the wrapped action once and returns Unit.INSTANCE;
 * every kind value, including values other than 0 and 1, follows that same path.
 */
package app.signup2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
   public final int kind;
   public final Function0 action;

   public DelegatingAction(Function0 function0, int i) {
      this.kind = i;
      this.action = function0;
   }

   @Override
   public final Object invoke() {
      int i = this.kind;
      Function0 function0 = this.action;
      switch (i) {
         case 0:
            function0.invoke();
            return Unit.INSTANCE;
         case 1:
            function0.invoke();
            return Unit.INSTANCE;
         default:
            function0.invoke();
            return Unit.INSTANCE;
      }
   }
}
