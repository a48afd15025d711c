/*
 * Composable block that renders a WriteOffRow from values captured at construction: modifier,
 * selected index, enabled flag, certificate info and four callbacks. Despite their names, columns
 * and rows hold the constructor's two trailing ints. WriteOffRow receives them as flags and as its
 * final argument.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import checkout.ui.CertificateInfoUi;
import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReservationFieldsContent implements Function2 {
   public final CertificateInfoUi state;
   public final Modifier modifier;
   public final Function0 onAction;
   public final boolean enabled;
   public final Integer selectedIndex;
   public final Function1 onSelect;
   public final Function0 onDismiss;
   public final int rows;
   public final Function1 onValueChange;
   public final int columns;

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer p1 = (Composer) obj;
      ((Number) obj2).intValue();
      // columns is ORed with 1 before updateChangedFlags, so a columns value of 6 enters as 7.
      // rows is passed unchanged as the last argument.
      WriteOffRowKt.WriteOffRow(this.modifier, this.selectedIndex, this.enabled, this.state, this.onSelect, this.onAction, this.onDismiss, this.onValueChange, p1, ComposeUtils.updateChangedFlags(this.columns | 1), this.rows);
      return Unit.INSTANCE;
   }

   /**
    * selectedIndex is a boxed Integer passed as is, so a null value reaches WriteOffRow unchanged.
    */
   public ReservationFieldsContent(Modifier modifier, Integer selectedIndex, boolean enabled, CertificateInfoUi state, Function1 onSelect, Function0 onAction, Function0 onDismiss, Function1 onValueChange, int i, int i2) {
      this.modifier = modifier;
      this.selectedIndex = selectedIndex;
      this.enabled = enabled;
      this.state = state;
      this.onSelect = onSelect;
      this.onAction = onAction;
      this.onDismiss = onDismiss;
      this.onValueChange = onValueChange;
      this.columns = i;
      this.rows = i2;
   }
}
