/*
 * Repeats SectionComposables.TextButtonRow with two ids, a title and a click callback captured at
 * construction, using fixed flags.
 */
package app.bookreader.ui;

import androidx.compose.runtime.Composer;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements Function2 {
    public final long firstId;
    public final long secondId;
    public final String title;
    public final Function0 onClick;

    /**
     * The changed argument is accepted but not stored, so it has no effect on invoke.
     */
    public ContentLambda(long firstId, long secondId, String title, Function0 onClick, int changed) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Always 7, whatever the caller's flags or the Integer passed in.
        int flags = ComposeUtils.updateChangedFlags(7);
        SectionComposables.TextButtonRow(this.firstId, this.secondId, this.title, this.onClick, composer2, flags);
        return Unit.INSTANCE;
    }
}
