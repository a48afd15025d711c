/*
 * Compose restart callback that redraws FavouritesList for one FavouritesState.Content value.
 * Everything FavouritesList needs is captured at construction and replayed unchanged on every
 * invoke: the SnackbarHostState, the click and retry callbacks, and the header, item and footer
 * slot lambdas.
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
   public final Function4 sectionHeaderLambda;
   public final Function0 onSectionClick;
   public final Function4 sectionFooterLambda;
   public final Function4 sectionItemLambda;
   public final FavouritesState.Content sectionState;
   public final Function0 onSectionRetry;
   public final SnackbarHostState sectionViewModel;
   /**
    * Flags saved from the original call, reused on each restart in place of the value Compose
    * passes to invoke.
    */
   public final int changedFlags;

   /**
    * Argument order matches FavouritesList's, except that the composer comes last there.
    */
   public FavouritesSectionLambda(FavouritesState.Content sectionState, SnackbarHostState sectionViewModel, Function0 onSectionClick, Function0 onSectionRetry, Function4 sectionHeaderLambda, Function4 sectionItemLambda, Function4 sectionFooterLambda, int changedFlags) {
      this.sectionState = sectionState;
      this.sectionViewModel = sectionViewModel;
      this.onSectionClick = onSectionClick;
      this.onSectionRetry = onSectionRetry;
      this.sectionHeaderLambda = sectionHeaderLambda;
      this.sectionItemLambda = sectionItemLambda;
      this.sectionFooterLambda = sectionFooterLambda;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object $composer, Object changed) {
      Composer $composer2 = (Composer)$composer;
      ((Number)changed).intValue();
      // Bit 1 is ORed into the saved flags before updateChangedFlags. For example, saved flags 6
      // become 7, and saved 7 stays 7.
      int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      FavouritesScreenKt.FavouritesList(this.sectionState, this.sectionViewModel, this.onSectionClick, this.onSectionRetry, this.sectionHeaderLambda, this.sectionItemLambda, this.sectionFooterLambda, $composer2, updatedChanged);
      return Unit.INSTANCE;
   }
}
