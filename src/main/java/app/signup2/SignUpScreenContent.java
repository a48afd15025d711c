/*
 * Captures a SignUpFragment and the arguments of its ConsentSection call, and on each invoke
 * renders that section with the given Composer.
 */
package app.signup2;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.ui.featureScreens.auth.signup.SignUpFragment;

public final class SignUpScreenContent implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final Function1 onAction;
   public final int changed;
   public SignUpScreenContent(SignUpFragment parent, Modifier modifier, boolean enabled, Function1 onAction, int changed) {
      this.parent=parent;
      this.modifier = modifier;
      this.enabled = enabled;
      this.onAction = onAction;
      this.changed = changed;
   }
   /**
    * Declared after the constructor but assigned in it like the other final fields.
    */
   public final SignUpFragment parent;

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second argument is ignored; bit 0 of changed is set before updateChangedFlags, so 0
      // becomes 1.
      Composer recomposer =(Composer) composer;
      parent.ConsentSection(modifier, enabled, onAction, recomposer, ComposeUtils.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
