/*
 * Replays FavouritesList for one FavouritesState.Content section, as a Function2 of a Composer and
 * a boxed changed value. Unlike FavouritesContentLambda, it keeps the changedFlags it was built
 * with and ORs in bit 0 before calling updateChangedFlags. As a result, the changed value of
 * invoke plays no part, and the stored flags are what FavouritesList receives. No auth callback is
 * captured here.
 */
package app.mobile.callbacks;

import androidx.compose.runtime.Composer;
import app.snackbar.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesScreenKt;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FavouritesSectionLambda implements Function2 {
   public final Function4 onProductClick;
   public final Function0 onLoadMore;
   public final Function4 onBuyClick;
   public final Function4 onFavoriteClick;
   public final FavouritesState.Content sectionState;
   public final Function0 onRetryClick;
   public final SnackbarHostState scaffoldState;
   /**
    * Changed bits from the call that built this lambda; the same value is reused on every invoke.
    */
   public final int changedFlags;

   public FavouritesSectionLambda(FavouritesState.Content sectionState, SnackbarHostState scaffoldState, Function0 onLoadMore, Function0 onRetryClick, Function4 onProductClick, Function4 onFavoriteClick, Function4 onBuyClick, int changedFlags) {
      this.sectionState = sectionState;
      this.scaffoldState = scaffoldState;
      this.onLoadMore = onLoadMore;
      this.onRetryClick = onRetryClick;
      this.onProductClick = onProductClick;
      this.onFavoriteClick = onFavoriteClick;
      this.onBuyClick = onBuyClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object $composer, Object changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)changed).intValue();
      // OR-ing with 1 sets bit 0 whatever changedFlags holds, e.g. 0b100 becomes 0b101 before
      // updateChangedFlags.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The order is sectionState, scaffoldState, onLoadMore, onRetryClick, then the three
      // Function4 handlers; it differs from the field order.
      FavouritesScreenKt.FavouritesList(this.sectionState, this.scaffoldState, this.onLoadMore, this.onRetryClick, this.onProductClick, this.onFavoriteClick, this.onBuyClick, $composer2, updatedChanged);
      return Unit.INSTANCE;
   }
}
