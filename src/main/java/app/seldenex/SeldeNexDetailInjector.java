/*
 * Declares the single hook through which a SeldeNexDetailFragment receives its injected
 * dependencies.
 */
package app.seldenex;

import ru.galtano.mobile.ui.featureScreens.seldeNex.detail.SeldeNexDetailFragment;

/**
 * Injector {@link SeldeNexDetailFragment}
 */
public interface SeldeNexDetailInjector {

    void inject(SeldeNexDetailFragment fragment);

}
