/*
 * Replays a chip composable with a captured title, two packed colors and a click handler,
 * forwarding the stored changed and defaults masks.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledComposableCallback implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String title;
    public final long contentColor;
    public final long backgroundColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public TitledComposableCallback(androidx.compose.ui.Modifier modifier, String title, long j, long j2, Function0 onClick, int i, int i2) {
        this.modifier = modifier;
        this.title = title;
        this.contentColor = j;
        this.backgroundColor = j2;
        this.onClick = onClick;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unlike callers that drop the flags, this keeps the captured bits and only adds the force
        // bit; for example, changed 6 becomes 7.
        int i = this.changed | 1;
        int updateChangedFlags = ComposeUtils.updateChangedFlags(i);
        // The defaults mask is passed through untouched, so the callee fills the same parameters
        // with their defaults.
        int i2 = this.defaults;
        LabelChip.Chip(this.modifier, this.title, this.contentColor, this.backgroundColor, this.onClick, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
