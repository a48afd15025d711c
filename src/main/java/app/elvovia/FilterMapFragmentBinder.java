package app.elvovia;

import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment;

public interface FilterMapFragmentBinder {
    /**
     * Implementations receive the ElvoViaFragment to bind.
     */
    void bindFragment(ElvoViaFragment fragment);
}
