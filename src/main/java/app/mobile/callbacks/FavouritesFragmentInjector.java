/*
 * Declares a single inject method that takes a FavouritesFragment instance.
 */
package app.mobile.callbacks;

import ru.galtano.mobile.ui.featureScreens.favourites.FavouritesFragment;

public interface FavouritesFragmentInjector {
   void inject(FavouritesFragment fragment);
}
