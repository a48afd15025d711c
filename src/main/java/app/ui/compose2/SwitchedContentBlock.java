/*
 * Packs four composable call sites into one Function2 selected by kind, with two Object slots
 * holding that site's arguments. Kind 0 and the default kind call their targets with
 * updateChangedFlags(49). Kinds 1 and 2 instead read the incoming changed value and either run
 * their body or skip to the group end when the composer is skipping.
 */
package app.ui.compose2;

import A.j_2;


import app.certificate.thanks.CertificateZenriMexState;
import app.certificate.thanks.PendingOrderCallbacks;
import app.certificate4.CertificateComposables;
import app.group.ReservedOrderDomain;
import app.settings.CartItemRecompose;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function2 with four bodies. kind decides how first and second are cast, so they
 * must fit that kind or invoke throws ClassCastException.
 */
public final class SwitchedContentBlock implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;

   public SwitchedContentBlock(int unused, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public SwitchedContentBlock(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Unit result;
      androidx.compose.runtime.Composer composer;
      switch(this.kind) {
      case 0:
         androidx.compose.ui.Modifier rangeModifier = (androidx.compose.ui.Modifier)this.first;
         j_2 interactionSource = (j_2)this.second;
         composer = (androidx.compose.runtime.Composer)composerObject;
         ((Integer)changedObject).intValue();
         int rangeFlags = ComposeUtils.updateChangedFlags(49);
         RangeFilterKt.RangePlaceholder(rangeModifier, interactionSource, composer, rangeFlags);
         result = Unit.INSTANCE;
         break;
      case 1:
         CertificateZenriMexState thanksState = (CertificateZenriMexState)this.first;
         PendingOrderCallbacks callbacks = (PendingOrderCallbacks)this.second;
         androidx.compose.runtime.Composer certificateComposer = (androidx.compose.runtime.Composer)composerObject;
         int certificateChanged = (Integer)changedObject;
         // The body runs unless the low two bits of changed equal 2 while the composer is
         // skipping. For example, changed 2 with skipping true skips, and changed 3 always runs.
         if((certificateChanged & 3) != 2 || !certificateComposer.getSkipping()) {
            CertificateComposables.showCertificateAction(thanksState, callbacks, certificateComposer, 0);
         } else {
            certificateComposer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         break;
      case 2:
         androidx.compose.ui.Modifier orderModifier = (androidx.compose.ui.Modifier)this.first;
         ReservedOrderDomain order = (ReservedOrderDomain)this.second;
         androidx.compose.runtime.Composer orderComposer = (androidx.compose.runtime.Composer)composerObject;
         int orderChanged = (Integer)changedObject;
         if((orderChanged & 3) != 2 || !orderComposer.getSkipping()) {
            // Only the second of the four float-position arguments is non-zero (12), and the final
            // 13 goes to LayoutBridge.padding as given.
            androidx.compose.ui.Modifier paddedModifier = compose.LayoutBridge.padding(orderModifier, 0.0F, 12, 0.0F, 0.0F, 13);
            // Builds two lines: the full name, then the phone and email joined by a comma. A null
            // field shows as the text null through Java string concatenation.
            String receiverText = order.receiverFullName + "\n" + order.receiverPhone + ", " + order.receiverEmail;
            Typography typography = (Typography)orderComposer.consume(AppLocals.typography);
            // Calling getClass() throws if the consumed typography is null. The style itself is
            // read from a static field.
            typography.getClass();
            V0.P_2 textStyle = Typography.infoTextStyle;
            // Only the text, modifier, colour and style carry values; the other arguments are
            // zero, null or false, and the trailing 48, 0 and 65528 are passed as given.
            compose.TextKt.Text(receiverText, paddedModifier, ((AppColors)orderComposer.consume(DefaultCache.cache)).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, orderComposer, 48, 0, 65528);
         } else {
            orderComposer.skipToGroupEnd();
         }

         result = Unit.INSTANCE;
         break;
      // Every kind other than 0, 1 and 2 lands here, and both slots must be Function0.
      default:
         Function0 onFirst = (Function0)this.first;
         Function0 onSecond = (Function0)this.second;
         composer = (androidx.compose.runtime.Composer)composerObject;
         ((Integer)changedObject).intValue();
         int settingsFlags = ComposeUtils.updateChangedFlags(49);
         CartItemRecompose.SettingsItem(onFirst, onSecond, composer, settingsFlags);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
