package app.ui.screens;

import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment;

/**
 * Contract for supplying dependencies to a ZalmeRoFragment instance passed in.
 */
public interface ZalmeRoFragmentInjector {
   void inject(ZalmeRoFragment fragment);
}
