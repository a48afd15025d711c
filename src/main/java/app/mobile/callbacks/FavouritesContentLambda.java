package app.mobile.callbacks;

import androidx.compose.runtime.Composer;
import app.snackbar.SnackbarHostState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesScreenKt;
import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesState;
import Yd.n_2;
import Yd.p_2;

/**
 * Composable callback that redraws FavouritesContent with the captured state, view model,
 * callbacks and slot lambdas, passed on in constructor order.
 */
public final class FavouritesContentLambda implements n_2 {
   public final p_2 footerLambda;
   public final FavouritesState favouritesState;
   public final Function0 onBack;
   public final p_2 headerLambda;
   public final Function0 onOpenBook;
   public final p_2 itemsLambda;
   public final SnackbarHostState favouritesViewModel;
   public final Function0 onRetry;

   public FavouritesContentLambda(FavouritesState favouritesState, SnackbarHostState favouritesViewModel, Function0 onBack, Function0 onRetry, Function0 onOpenBook, p_2 itemsLambda, p_2 headerLambda, p_2 footerLambda, int flags) {
      this.favouritesState = favouritesState;
      this.favouritesViewModel = favouritesViewModel;
      this.onBack = onBack;
      this.onRetry = onRetry;
      this.onOpenBook = onOpenBook;
      this.itemsLambda = itemsLambda;
      this.headerLambda = headerLambda;
      this.footerLambda = footerLambda;
   }

   @Override
   public final Object invoke(Object $composer, Object changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)changed).intValue();
      // The incoming changed value is read and discarded; FavouritesContent always receives r(1),
      // so none of the caller's bits are forwarded.
      int updatedChanged = Al.y_2.r(1);
      FavouritesScreenKt.FavouritesContent(this.favouritesState, this.favouritesViewModel, this.onBack, this.onRetry, this.onOpenBook, this.itemsLambda, this.headerLambda, this.footerLambda, $composer2, updatedChanged);
      return Unit.a;
   }
}
