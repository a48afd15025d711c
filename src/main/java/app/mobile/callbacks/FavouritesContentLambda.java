/*
 * Wraps a FavouritesContent call as a Function2 of a Composer and a boxed changed value, so the
 * same favourites state, snackbar host state and six callbacks can be replayed on a later
 * recomposition. The constructor stores everything except flags. invoke passes the composer
 * through with a changed value computed from the constant 1, whatever the caller supplied.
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

/**
 * Composable callback that redraws FavouritesContent with the captured state, snackbar state,
 * callbacks and slot lambdas, passed on in constructor order.
 */
public final class FavouritesContentLambda implements Function2 {
   public final Function4 onBuyClick;
   public final FavouritesState favouritesState;
   public final Function0 onRetryClick;
   public final Function4 onFavoriteClick;
   public final Function0 onAuthClick;
   public final Function4 onProductClick;
   public final SnackbarHostState scaffoldState;
   public final Function0 onLoadMore;

   /**
    * flags is accepted but not stored, so invoke does not depend on it.
    */
   public FavouritesContentLambda(FavouritesState favouritesState, SnackbarHostState scaffoldState, Function0 onRetryClick, Function0 onLoadMore, Function0 onAuthClick, Function4 onProductClick, Function4 onFavoriteClick, Function4 onBuyClick, int flags) {
      this.favouritesState = favouritesState;
      this.scaffoldState = scaffoldState;
      this.onRetryClick = onRetryClick;
      this.onLoadMore = onLoadMore;
      this.onAuthClick = onAuthClick;
      this.onProductClick = onProductClick;
      this.onFavoriteClick = onFavoriteClick;
      this.onBuyClick = onBuyClick;
   }

   @Override
   public final Object invoke(Object $composer, Object changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)changed).intValue();
      // The incoming changed value is unboxed and then dropped, so every replay gets the same
      // updateChangedFlags(1) result regardless of the caller.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      // Arguments go in constructor order, not field declaration order. Swapping two Function0 or
      // two Function4 arguments would still compile but would wire the wrong handler.
      FavouritesScreenKt.FavouritesContent(this.favouritesState, this.scaffoldState, this.onRetryClick, this.onLoadMore, this.onAuthClick, this.onProductClick, this.onFavoriteClick, this.onBuyClick, $composer2, updatedChanged);
      // Returns Unit.INSTANCE as the Function2 result, because the call matters only for what it
      // composes.
      return Unit.INSTANCE;
   }
}
