/*
 * Dispatches one composable body per contentKind from a single n_2 class whose invoke takes a
 * Composer and a boxed changed value. Kinds 0 and 1 show snackbar insets for a host state. Kinds 2
 * and 4 delegate to a fragment's Content. Kind 3 renders a product title as text, and every other
 * kind renders a thumbnail row from a list. Kinds 0, 1 and 3 decide between drawing and calling E
 * by first calling p on the changed bits. Kinds 2, 4 and the default drop the incoming value and
 * pass Al.y_2.r(1) instead.
 */
package app.mobile.callbacks;

import androidx.compose.runtime.Composer;
import app.orders2.OrderComposables;
import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import V0.P_2;
import domain.ProductItem;
import java.util.List;
import kotlin.Unit;
import ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment;
import ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment;
import ru.galtano.mobile.ui.featureScreens.promolist.PromoListFragment;
import Yd.n_2;

/**
 * contentOwner must match contentKind: 0 SnackbarHostState, 1 CyteRenFragment, 2
 * PromoListFragment, 3 ProductItem, 4 SeldeNexDetailFragment, any other value a List. A mismatch
 * throws ClassCastException only when invoke runs, not at construction.
 */
public final class ScreenContentLambda implements n_2 {
   public final int contentKind;
   public final Object contentOwner;

   /**
    * flags is not stored. Both constructors keep only contentKind and contentOwner, so they differ
    * only in argument order.
    */
   public ScreenContentLambda(int flags, int contentKind, Object contentOwner) {
      this.contentKind = contentKind;
      this.contentOwner = contentOwner;
   }

   public ScreenContentLambda(Object contentOwner, int contentKind) {
      this.contentKind = contentKind;
      this.contentOwner = contentOwner;
   }

   @Override
   public final Object invoke(Object $composer, Object p2) {
      // title is declared outside the switch but is written only in case 3.
      String title;
      switch(this.contentKind) {
            case 0:
            Composer $composer2 = (Composer)$composer;
            int $changed = ((Number)p2).intValue();
            // Passes bit 0 of $changed and whether bits 0-1 differ from 2; e.g. 2 gives p(0,
            // false) and 5 gives p(1, true). A true result draws, while false calls E instead.
            if ($composer2.p($changed & 1, ($changed & 3) != 2)) {
               SnackbarComposablesKt.SnackbarHostInsets((SnackbarHostState)this.contentOwner, $composer2, 0);
            } else {
               $composer2.E();
            }
            
            return Unit.INSTANCE;

         case 1:
            Composer $composer2_2 = (Composer)$composer;
            int $changed_2 = ((Number)p2).intValue();
            if ($composer2_2.p($changed_2 & 1, ($changed_2 & 3) != 2)) {
               // Reads the fragment's snackbarHost field at every invoke, so the value held at
               // draw time is the one shown.
               SnackbarComposablesKt.SnackbarHostInsets(((CyteRenFragment)this.contentOwner).snackbarHost, $composer2_2, 0);
            } else {
               $composer2_2.E();
            }
            
            return Unit.INSTANCE;

         case 2:
            Composer $composer2_3 = (Composer)$composer;
            ((Number)p2).intValue();
            // The changed argument is unboxed only to be discarded; Content always receives r(1).
            int changed = Al.y_2.r(1);
            ((PromoListFragment)this.contentOwner).Content($composer2_3, changed);
            return Unit.INSTANCE;

         case 3:
            Composer $composer2_4 = (Composer)$composer;
            int $changed_4 = ((Number)p2).intValue();
            if ($composer2_4.p($changed_4 & 1, ($changed_4 & 3) != 2)) {
               androidx.compose.ui.Modifier modifier = compose.LayoutBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0F, 8, 0.0F, 0.0F, 13);
               // The owner must be a ProductItem whose titleInfo is non-null, or the field read
               // throws NullPointerException. The text is read again on each invoke.
               title = ((ProductItem)this.contentOwner).titleInfo.text;
               ((Typography)$composer2_4.consume(AppLocals.typography)).getClass();
               // The consumed Typography is only null-checked through getClass; the style actually
               // used is the static Typography.titleStyle.
               P_2 style = Typography.titleStyle;
               // The text colour comes from the AppColors consumed from DefaultCache.cache; the
               // remaining arguments are literal values.
               compose.TextKt.Text(title, modifier, ((AppColors)$composer2_4.consume(DefaultCache.cache)).textColor(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer2_4, 48, 0, 65528);
            } else {
               $composer2_4.E();
            }
            
            return Unit.INSTANCE;

         case 4:
            Composer $composer2_5 = (Composer)$composer;
            ((Number)p2).intValue();
            int changed_2 = Al.y_2.r(1);
            ((SeldeNexDetailFragment)this.contentOwner).Content($composer2_5, changed_2);
            return Unit.INSTANCE;

         default:
            Composer $composer2_6 = (Composer)$composer;
            ((Number)p2).intValue();
            int changed_3 = Al.y_2.r(1);
            // The default covers every kind outside 0 to 4, negative values included.
            OrderComposables.ProductThumbnailRow((List)this.contentOwner, $composer2_6, changed_3);
            return Unit.INSTANCE;
      }
   }
}
