/*
 * Compose restart callback that redraws FavouritesEmptyState with the captured onErrorRetry
 * callback each time Compose invokes it with a composer.
 */
package app.mobile.callbacks;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesScreenKt;
import kotlin.jvm.functions.Function2;

public final class ErrorStateLambda implements Function2 {
   public final Function0 onErrorRetry;
   public final int changedFlags;

   public ErrorStateLambda(Function0 onErrorRetry, int changedFlags) {
      this.onErrorRetry = onErrorRetry;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object $composer, Object changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)changed).intValue();
      // The incoming changed value is read and discarded, and the captured flags are used with bit
      // 1 set, so captured 4 becomes 5 before updateChangedFlags.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      FavouritesScreenKt.FavouritesEmptyState(this.onErrorRetry, $composer2, updatedChanged);
      return Unit.INSTANCE;
   }
}
