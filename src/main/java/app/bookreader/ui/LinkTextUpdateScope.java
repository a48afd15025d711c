/*
 * Replays LinkedTextViewKt.LinkedText with the modifier, text, link type, url, label and click
 * callback captured at construction. It also keeps the original call's change flags and default
 * mask. Each invoke repeats that call with the current Composer.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.colors.LinkType;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LinkTextUpdateScope implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final LinkType linkType;
    public final String url;
    public final String label;
    public final Function3 onClick;
    public final int changed;
    /**
     * Passed through untouched as the last argument of LinkedText. Only changed is adjusted before
     * use.
     */
    public final int defaultMask;

    public LinkTextUpdateScope(Modifier modifier, String text, LinkType linkType, String url, String label, Function3 onClick, int changed, int defaultMask) {
        this.modifier = modifier;
        this.text = text;
        this.linkType = linkType;
        this.url = url;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored flags gain their low bit before adjustment, so 4 becomes 5. The caller's int
        // only gets a null check above.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        LinkedTextViewKt.LinkedText(this.modifier, this.text, this.linkType, this.url, this.label, this.onClick, composer2, flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
