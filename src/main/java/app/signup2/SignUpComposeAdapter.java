/*
 * Re-runs one of two composable calls when invoked with a Composer. Kind 0, set by the first
 * constructor, calls InputFields on a SignUpFragment with its content state. Any other kind, set
 * to 1 by the second constructor, calls FilterBarKtKt.FilterButtonRow. Both branches share the
 * modifier and changed fields, while first and second hold whatever the chosen branch casts them
 * back to.
 */
package app.signup2;

import app.ui.lambdas.ComposeUtils;

import app.products.ui.FilterBarKtKt;

import app.productlist2.ProductListSortsAndFiltersState;

import navigation.SignupState;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class SignUpComposeAdapter implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final Object first;
   public final Object second;
   public final int changed;

   public SignUpComposeAdapter(SignUpFragment signUpFragment, SignupState.Content content, Modifier modifier, int changed) {
      this.kind = 0;
      this.first = signUpFragment;
      this.second = content;
      this.modifier = modifier;
      this.changed = changed;
   }

   public SignUpComposeAdapter(Modifier modifier, ProductListSortsAndFiltersState state, Function0 onClick, int changed) {
      this.kind = 1;
      this.modifier = modifier;
      this.first = state;
      this.second = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0:
            SignUpFragment fragment = (SignUpFragment) this.first;
            SignupState.Content content = (SignupState.Content) this.second;
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // changed | 1 sets bit 0 before updateChangedFlags; a stored 4 is passed on as 5.
            fragment.InputFields(content, this.modifier, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            ProductListSortsAndFiltersState state = (ProductListSortsAndFiltersState) this.first;
            Function0 onClick = (Function0) this.second;
            Composer composer2 = (Composer) obj;
            ((Integer) obj2).getClass();
            FilterBarKtKt.FilterButtonRow(this.modifier, state, onClick, composer2, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
