/*
 * One Function2 class serves two recompose calls, chosen by kind: the first constructor records a
 * MediaImageKt.VideoFrame call and the second a ContextMenuKt.ContextMenu call. Both share
 * modifier, text and changed. Each stores its other three arguments in the Object fields param1 to
 * param3, which invoke casts back to the types its constructor took. Each branch sets bit 0 of
 * changed, passes it through ComposeUtils.updateChangedFlags and returns Unit; neither branch
 * forwards a defaults mask.
 */
package product.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import layout.ContentScale;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import menu.ContextMenuItem;
import menu.ContextMenuKt;

import units.Dimension;

public final class SwitchableRecomposeAction implements Function2 {
    /**
     * 0 selects VideoFrame and 1 selects ContextMenu; only the constructors set it.
     */
    public final int kind;
    public final int changed;
    /**
     * The meaning depends on kind: for kind 0 these hold Dimension, Dimension and ContentScale,
     * and for kind 1 ContextMenuItem, Function3 and Function0.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Modifier modifier;
    public final String text;

    public SwitchableRecomposeAction(Modifier emodifier, String text, Dimension param1, Dimension param2, ContentScale param3, int changed) {
        this.kind = 0;
        this.modifier = emodifier;
        this.text = text;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.changed = changed;
    }

    public SwitchableRecomposeAction(String text, ContextMenuItem param1, Modifier emodifier,
                                     Function3 param2, Function0 param3,
                                     int changed) {
        this.kind = 1;
        this.text = text;
        this.param1 = param1;
        this.modifier = emodifier;
        this.param2 = param2;
        this.param3 = param3;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int updated = ComposeUtils.updateChangedFlags(this.changed | 1);
                MediaImageKt.VideoFrame(this.modifier, this.text, (Dimension) this.param1,
                        (Dimension) this.param2, (ContentScale) this.param3, composer, updated);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, although only 1 is ever set. The casts assume
            // the argument types of the second constructor.
            default:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                final int updated2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ContextMenuKt.ContextMenu(
                        this.text,
                        (ContextMenuItem) this.param1,
                        this.modifier,
                        (Function3) this.param2,
                        (Function0) this.param3,
                        composer2,
                        updated2
                );
                return Unit.INSTANCE;
        }
    }
}
