/*
 * Composable block that renders one payment method item from values captured at construction. When
 * invoked with a composer and an int, it reads the int but does not use it. It then calls
 * PaymentMethodItem with the stored modifier, Sbp method, selection flag, click handler and
 * long-click handler.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.selectpayment.PaymentMethod;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemCardContent implements Function2 {
   public final PaymentMethod.Sbp item;
   public final Modifier modifier;
   public final boolean selected;
   public final Function0 onLongClick;
   public final Function1 onClick;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      ((Number) obj2).intValue();
      // The flags come from updateChangedFlags(24577), a fixed value rather than one taken from
      // the incoming int.
      PaymentMethodItemKt.PaymentMethodItem(this.modifier, this.item, this.selected, this.onClick, this.onLongClick, p1, ComposeUtils.updateChangedFlags(24577));
      return Unit.INSTANCE;
   }

   /**
    * The trailing int parameter is not kept.
    */
   public ItemCardContent(Modifier modifier, PaymentMethod.Sbp item, boolean selected, Function1 onClick, Function0 onLongClick, int i) {
      this.modifier = modifier;
      this.item = item;
      this.selected = selected;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
   }
}
