/*
 * Bridges a Kotlin Function1 to an RxJava Consumer. Each item passed to accept goes to the stored
 * function, and nothing is returned; dispatchKind only decides which concrete type the function is
 * cast to first.
 */
package app.mobile.callbacks;

import app.handlers.SwitchedCallback;
import app.lambdas.ActionDispatcher;
import app.productcard.ProductCardCallback;
import app.user.UserCallback;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements Consumer {
   public final Function1 consumerFunction;
   public final int dispatchKind;

   public ConsumerDispatcher(int dispatchKind, Function1 consumerFunction) {
      this.dispatchKind = dispatchKind;
      this.consumerFunction = consumerFunction;
   }

   @Override
   public final void accept(Object t) {
      // Kind 0 expects an ActionDispatcher, kinds 1, 3 and 4 a SwitchedCallback, kind 2 a
      // UserCallback, and any other value a ProductCardCallback. A mismatch throws
      // ClassCastException on the first accept, not in the constructor.
      switch(this.dispatchKind) {
            case 0:
            ((ActionDispatcher)this.consumerFunction).invoke(t);
            break;

         case 1:
            ((SwitchedCallback)this.consumerFunction).invoke(t);
            break;

         case 2:
            ((UserCallback)this.consumerFunction).invoke(t);
            break;

         case 3:
            ((SwitchedCallback)this.consumerFunction).invoke(t);
            break;

         case 4:
            ((SwitchedCallback)this.consumerFunction).invoke(t);
            break;

         default:
            ((ProductCardCallback)this.consumerFunction).invoke(t);
      }
   }
}
