/*
 * Adapts a three-argument composable item body to the four-argument form the grid calls, and skips
 * recomposition when the flags allow it.
 */
package app.lazygrid;

import androidx.compose.runtime.Composer;

import app.functions.Function4;
import app.lambda.ComposableLambda;

import kotlin.Unit;

public final class LazyGridItemContent implements Function4 {
    public final ComposableLambda content;

    public LazyGridItemContent(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ItemContentScope scope = (ItemContentScope) scopeArg;
        ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When bits 1 and 2 are both clear, the scope's change state is unknown, so it is asked
        // for: 4 if the scope changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body is skipped only when the masked flags equal 0x82 and the composer is skipping.
        // For example, 0x80 with an unchanged scope becomes 0x82 and can skip, while 0 with an
        // unchanged scope becomes 2 and always runs.
        if ((changed & 0x83) != 130 || !composer.getSkipping()) {
            // Only bits 1 to 3, the scope's own bits, are passed on to the body.
            Integer flags = changed & 0xe;
            this.content.invoke(scope, composer, flags);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
