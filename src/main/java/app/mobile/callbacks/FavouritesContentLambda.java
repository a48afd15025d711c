/*
 * Compose restart callback for the favourites screen body. Each invoke redraws FavouritesContent
 * with the state, the SnackbarHostState, the three Function0 callbacks and the three Function4
 * slot lambdas captured at construction. Nothing is recomputed between calls: the lambda only
 * replays the same arguments with the composer it is given.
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

public final class FavouritesContentLambda implements Function2 {
   public final Function4 footerLambda;
   public final FavouritesState favouritesState;
   public final Function0 onBack;
   public final Function4 headerLambda;
   public final Function0 onOpenBook;
   public final Function4 itemsLambda;
   public final SnackbarHostState favouritesViewModel;
   public final Function0 onRetry;

   /**
    * Each argument is stored unchanged and handed to FavouritesContent in this same order, so this
    * parameter list and FavouritesContent's must stay aligned.
    */
   public FavouritesContentLambda(FavouritesState favouritesState, SnackbarHostState favouritesViewModel, Function0 onBack, Function0 onRetry, Function0 onOpenBook, Function4 itemsLambda, Function4 headerLambda, Function4 footerLambda, int flags) {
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
      // The changed argument is discarded and the constant 1 is always used, so no per-call flags
      // reach FavouritesContent.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      FavouritesScreenKt.FavouritesContent(this.favouritesState, this.favouritesViewModel, this.onBack, this.onRetry, this.onOpenBook, this.itemsLambda, this.headerLambda, this.footerLambda, $composer2, updatedChanged);
      return Unit.INSTANCE;
   }
}
