/*
 * Composable content lambda that renders SnackbarHostInsets for the stored SnackbarHostState. Both
 * kinds run identical code. invoke receives the Composer and the changed-flags integer from
 * Compose and always returns Unit.
 */
package app.productcard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.snackbar.SnackbarComposablesKt;
import app.snackbar.SnackbarHostState;
import androidx.compose.runtime.Composer;

public final class ComposableContentLambda implements Function2 {
    public final /* synthetic */ SnackbarHostState $content;
    public final /* synthetic */ int kind;

    public /* synthetic */ ComposableContentLambda(SnackbarHostState snackbarHostState, int i) {
        this.kind = i;
        this.$content = snackbarHostState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int k = this.kind;
        SnackbarHostState snackbarHostState = this.$content;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (k) {
            case 0:
                // The call is skipped only when the low two bits of the flags equal 2 and the
                // composer also allows skipping. For example, flags of 6 give 6 & 3 = 2 and may
                // skip, while flags of 0 or 1 always render.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // The trailing 0 is the changed-flags value handed to SnackbarHostInsets.
                    SnackbarComposablesKt.SnackbarHostInsets(snackbarHostState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    SnackbarComposablesKt.SnackbarHostInsets(snackbarHostState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
