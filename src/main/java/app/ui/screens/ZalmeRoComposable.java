/*
 * Captures the map parameters, marker icons, map state, pickup points and four callbacks together
 * with two changed-bit words, so ZalmeRoSheet can be recomposed later. It works as a Function2 of
 * a Composer and a boxed changed value. invoke ignores the changed argument it receives. It passes
 * ZalmeRoSheet the first word with bit 0 set and run through updateChangedFlags, and the second
 * word exactly as stored.
 */
package app.ui.screens;

import app.ui.lambdas.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.otp.ProductSheetContent;
import W.I_2;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import zalmero.ZalmeRoState;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback that redraws ZalmeRoSheet with the captured map state, points, icons and
 * callbacks.
 */
public final class ZalmeRoComposable implements Function2 {
   public final Function1 onPointSelected;
   public final Function1 onMapMoved;
   public final ProductSheetContent pickupPoints;
   public final Function0 onRetry;
   public final Function1 onPermissionResult;
   public final Map markerIcons;
   /**
    * The first changed-bit word; only this one is forced through bit 0 and updateChangedFlags.
    */
   public final int changedFlags;
   /**
    * The second changed-bit word, which is passed to ZalmeRoSheet unchanged.
    */
   public final int changedFlags2;
   public final I_2 mapState;
   public final ZalmeRoState mapParams;

   public ZalmeRoComposable(ZalmeRoState mapParams, Map markerIcons, I_2 mapState, ProductSheetContent pickupPoints, Function1 onPointSelected, Function1 onMapMoved, Function1 onPermissionResult, Function0 onRetry, int changedFlags, int changedFlags2) {
      this.mapParams = mapParams;
      this.markerIcons = markerIcons;
      this.mapState = mapState;
      this.pickupPoints = pickupPoints;
      this.onPointSelected = onPointSelected;
      this.onMapMoved = onMapMoved;
      this.onPermissionResult = onPermissionResult;
      this.onRetry = onRetry;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   @Override
   public final Object invoke(Object $composer, Object $changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)$changed).intValue();
      // e.g. changedFlags 0x30 becomes 0x31 before updateChangedFlags.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      // Arguments follow constructor order, which differs from the field declaration order.
      ZalmeRoContent.ZalmeRoSheet(this.mapParams, this.markerIcons, this.mapState, this.pickupPoints, this.onPointSelected, this.onMapMoved, this.onPermissionResult, this.onRetry, $composer2, changed, this.changedFlags2);
      return Unit.INSTANCE;
   }
}
