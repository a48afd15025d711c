/*
 * Press callback bound to one URL. The URL is passed to onClick only when pressed is true; release
 * events and the widget argument are ignored.
 */
package app.ui.controls2;

import app.interaction.PressCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickableLink implements PressCallback {

    public final Function1<String, Unit> onClick;
    public final String url;


    public ClickableLink(final String url, final Function1 onClick) {
        this.onClick = onClick;
        this.url = url;
    }

    @Override
    public final void onPressedChanged(final PressCallback.Target widget, final boolean pressed) {
        if(pressed) {
            this.onClick.invoke(this.url);
        }
    }
}
