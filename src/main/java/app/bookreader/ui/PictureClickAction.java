/*
 * Click handler that forwards id, the picture's URL and title to a three-argument callback.
 */
package app.bookreader.ui;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picture.PictureResizable;

public final class PictureClickAction implements Function0 {
    public final Function3 action;
    public final String id;
    public final PictureResizable picture;
    public final String title;

    public PictureClickAction(Function3 action, String id, PictureResizable picture, String title) {
        this.action = action;
        this.id = id;
        this.picture = picture;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        String url;
        PictureResizable pictureResizable = this.picture;
        // A missing picture and a picture with a null URL both become the empty string, so action
        // never gets a null url. For example, a null picture gives (id, "", title).
        if (pictureResizable != null) {
            url = pictureResizable.getUrl();
        } else {
            url = null;
        }
        if (url == null) {
            url = "";
        }
        String title = this.title;
        this.action.invoke(this.id, url, title);
        return Unit.INSTANCE;
    }
}
