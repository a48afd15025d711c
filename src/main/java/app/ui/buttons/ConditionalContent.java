/*
 * Composes content with the received scope when showContent is true, and fallbackContent without a
 * scope otherwise, each inside its own replace group under a distinct key.
 */
package app.ui.buttons;

import compose.internal.ComposableLambdaImpl;

import kotlin.Function;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ConditionalContent implements Function3 {
    public final boolean showContent;
    public final ComposableLambdaImpl content;
    public final ComposableLambdaImpl fallbackContent;

    public ConditionalContent(boolean showContent, ComposableLambdaImpl content, ComposableLambdaImpl fallbackContent) {
        this.showContent = showContent;
        this.content = content;
        this.fallbackContent = fallbackContent;
    }

    @Override
    public final Object invoke(Object rawScope, Object rawComposer, Object rawChanged) {
        j1.h scope = (j1.h) rawScope;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // When scope bits 1–2 are unset, the caller gave no hint, so they become 4 if scope.a
        // changed and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope.a) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and only 18 allows skipping. So changed 16 with scope.a
        // unchanged becomes 18 and may skip, while 0 becomes 2 and always runs.
        if ((changed & 0x13) != 18 || !composer.getSkipping()) {
            if (this.showContent) {
                composer.startReplaceGroup(1465665173);
                // Only the scope bits 1–3 are forwarded to content; fallbackContent gets 0.
                Integer scopeFlags = changed & 0xe;
                this.content.invoke(scope, composer, scopeFlags);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1465735481);
                Integer noFlags = 0;
                this.fallbackContent.invoke(composer, noFlags);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
