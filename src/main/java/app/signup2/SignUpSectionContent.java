/*
 * Captures a SignUpFragment, an enabled flag and a modifier, and on each invoke renders the
 * fragment's ErrorMessage with them and the given Composer.
 */
package app.signup2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class SignUpSectionContent implements Function2 {
   public final SignUpFragment parent;
   public final boolean enabled;
   public final Modifier modifier;
   public final int changed;
   public SignUpSectionContent(SignUpFragment signUpFragment, boolean enabled, Modifier modifier, int changed) {
      this.parent=signUpFragment;
      this.enabled=enabled;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second argument is ignored; changed | 1 sets bit 0, so a stored 2 is passed on as 3.
      Composer recomposer =(Composer) composer;
      parent.ErrorMessage(enabled,modifier,recomposer,ComposeUtils.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
