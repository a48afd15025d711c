package app.galtano.callbacks;

import ru.galtano.mobile.ui.featureScreens.filters.FiltersFragment;

/**
 * Injects the filters fragment; Hilt_FiltersFragment casts its component to this on attach.
 */
public interface FiltersFragmentComponent {
    void inject(FiltersFragment fragment);
}
