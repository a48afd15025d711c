/*
 * Selects one composable body per contentKind inside a single Function2 of a Composer and a boxed
 * changed value. Kinds 0, 3 and the default delegate to a fragment's Content with
 * ComposeUtils.updateChangedFlags(1), ignoring the incoming value. Kinds 1, 2 and 4 draw directly:
 * snackbar insets, a hint-styled text, or a navigation bar whose click handler is the owner. They
 * call skipToGroupEnd instead only when bits 0-1 equal 2 and the composer reports skipping.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import androidx.compose.ui.text.TextStyle;
import compose.TextBridge;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.composables.primitive.ToolbarComposablesKt;
import ru.galtano.mobile.ui.featureScreens.auth.smsInput.AuthSmsInputFragment;
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppTypography;
import compose.ModifierBridge;

/**
 * contentOwner must match contentKind: 0 ZalmeRoFragment, 1 SnackbarHostState, 2 String, 3
 * AuthSmsInputFragment, 4 Function0, any other value SettingsFragment. A mismatch throws
 * ClassCastException on invoke.
 */
public final class ComposableContentLambda implements Function2 {
   public final int contentKind;
   public final Object contentOwner;

   public ComposableContentLambda(Object contentOwner, int contentKind) {
      this.contentKind = contentKind;
      this.contentOwner = contentOwner;
   }

   /**
    * flags is not stored. This overload differs from the first only in requiring a BaseFragment
    * owner and in argument order.
    */
   public ComposableContentLambda(BaseFragment contentOwner, int flags, int contentKind) {
      this.contentKind = contentKind;
      this.contentOwner = contentOwner;
   }

   @Override
   public final Object invoke(Object $composer, Object p2) {
      switch(this.contentKind) {
            case 0:
            Composer $composer2 = (Composer)$composer;
            ((Number)p2).intValue();
            // The boxed changed value is unboxed and dropped, so Content always receives
            // updateChangedFlags(1).
            int $dirty = ComposeUtils.updateChangedFlags(1);
            ((ZalmeRoFragment)this.contentOwner).Content($composer2, $dirty);
            return Unit.INSTANCE;

         case 1:
            Composer $composer2_2 = (Composer)$composer;
            int $changed = ((Number)p2).intValue();
            // Draws unless skipping is allowed: bits 0-1 equal to 2, e.g. 2 & 3 = 2, may skip and
            // take the else branch.
            if (($changed & 3) != 2 || !$composer2_2.getSkipping()) {
               SnackbarComposablesKt.SnackbarHostInsets((SnackbarHostState)this.contentOwner, $composer2_2, 0);
            } else {
               // On this path the composer jumps past the group, so SnackbarHostInsets is not
               // called on that pass.
               $composer2_2.skipToGroupEnd();
            }
            
            return Unit.INSTANCE;

         case 2:
            Composer $composer2_3 = (Composer)$composer;
            int $changed_2 = ((Number)p2).intValue();
            // Same skip test as kind 1: e.g. $changed 6 (6 & 3 = 2) skips when the composer is
            // skipping, while $changed 7 (7 & 3 = 3) always draws.
            if (($changed_2 & 3) != 2 || !$composer2_3.getSkipping()) {
               ((Typography)$composer2_3.consume(AppLocals.typography)).getClass();
               // The consumed Typography is only null-checked through getClass; the style comes
               // from AppTypography's hint style.
               TextStyle style = AppTypography.INSTANCE.getHintStyle();
               // The owner must be a String; any other type fails this cast when the kind-2 body
               // draws.
               String text = (String)this.contentOwner;
               compose.TextKt.Text(text, null, $composer2_3.consume(DefaultCache.cache).hintColor(), 0L, null, null, 0L, null, TextBridge.textAlign(3), 0L, 0, false, 0, 0, null, style, $composer2_3, 0, 0, 65018);
            } else {
               $composer2_3.skipToGroupEnd();
            }
            
            return Unit.INSTANCE;

         case 3:
            Composer $composer2_4 = (Composer)$composer;
            ((Number)p2).intValue();
            // As in kind 0, the caller's changed value plays no part in what Content receives.
            int changed = ComposeUtils.updateChangedFlags(1);
            ((AuthSmsInputFragment)this.contentOwner).Content($composer2_4, changed);
            return Unit.INSTANCE;

         case 4:
            Composer $composer2_5 = (Composer)$composer;
            int $changed_4 = ((Number)p2).intValue();
            if (($changed_4 & 3) != 2 || !$composer2_5.getSkipping()) {
               // The background colour is read from navBarColor on each draw and painted with a
               // rectangle shape.
               long color = $composer2_5.consume(DefaultCache.cache).navBarColor();
               Shape shape = RectangleShapeKt.getRectangleShape();
               Modifier modifier = ModifierBridge.background(Modifier.Companion, color, shape);
               // The owner itself is the click handler handed to NavBarWithTitle; the other
               // optional slots are left null or 0L.
               Function0 onClick = (Function0)this.contentOwner;
               ToolbarComposablesKt.NavBarWithTitle(modifier, null, null, 0L, 0L, onClick, $composer2_5, 0, 30);
            } else {
               $composer2_5.skipToGroupEnd();
            }
            
            return Unit.INSTANCE;

         default:
            Composer $composer2_6 = (Composer)$composer;
            ((Number)p2).intValue();
            // Any contentKind besides 0 to 4 ends here and treats the owner as a SettingsFragment.
            int changed_2 = ComposeUtils.updateChangedFlags(1);
            ((SettingsFragment)this.contentOwner).Content($composer2_6, changed_2);
            return Unit.INSTANCE;
      }
   }
}
