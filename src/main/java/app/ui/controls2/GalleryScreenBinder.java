package app.ui.controls2;

import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment;

/**
 * Single-method hook through which a gallery screen fragment is handed to an implementer.
 */
public interface GalleryScreenBinder {

    void bindGallery(GalleryScreenFragment galleryScreenFragment);
}
