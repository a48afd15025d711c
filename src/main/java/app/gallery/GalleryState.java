/*
 * Models gallery screen events as three final subclasses of an abstract base: Open carries screen
 * arguments, SelectPage a page number, and Dismiss carries no data.
 */
package app.gallery;

import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs;

public abstract class GalleryState {

    public static final class Open extends GalleryState {
        public final GalleryScreenArgs args;
        public Open(GalleryScreenArgs args) { this.args = args; }
    }

    public static final class SelectPage extends GalleryState {
        public final int page;
        public SelectPage(int page) { this.page = page; }
    }

    public static final class Dismiss extends GalleryState {}
}
