/*
 * Replays one MediaImageKt.SubcomposeImage call from stored arguments each time invoke receives a
 * Composer, then returns Unit. Unlike the sibling actions, it keeps no defaults mask of its own,
 * so the call passes 0 in that slot. The changed value is forwarded with bit 0 set, after
 * ComposeUtils.updateChangedFlags.
 */
package product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import coil3.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.graphics.ColorFilter;

public final class RecomposeActionWithCallback implements Function2 {
    public final int changed;
    public final boolean flag;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final Alignment alignment;
    public final ImageRequest request;
    /**
     * Forwarded as SubcomposeImage's fifth argument, between request and content; it is never
     * called here.
     */
    public final Function0 callback;
    public final Function3 content;
    public final ColorFilter colorFilter;
    public RecomposeActionWithCallback(Modifier emodifier, ContentScale contentScale, Alignment alignment, ImageRequest request, Function0 callback, Function3 content, boolean flag, ColorFilter colorFilter, int changed) {
        this.modifier = emodifier;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.request = request;
        this.callback = callback;
        this.content = content;
        this.flag = flag;
        this.colorFilter = colorFilter;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Casting p0 to Composer and unboxing p1 as a Number throws ClassCastException for any
        // other types. p1's value is discarded.
        final Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // changed | 1 turns 6 into 7, for example, before ComposeUtils.updateChangedFlags. The
        // stored field is not modified, so every invocation starts from the same value.
        final int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
        // Arguments follow SubcomposeImage's parameter order. Its onError has a default, so a
        // defaults mask follows the changed flags: 0, as every argument is given.
        MediaImageKt.SubcomposeImage(
                this.modifier,
                this.contentScale,
                this.alignment,
                this.request,
                this.callback,
                this.content,
                this.flag,
                this.colorFilter,
                composer,
                updated,
                0
        );
        return Unit.INSTANCE;
    }
}
