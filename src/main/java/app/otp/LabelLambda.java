/*
 * Composable content lambda with two behaviours picked by kind. Kind 0 shows the text through
 * ErrorScreensKt.showMessage; kind 1 draws it as Text with the app typography's style V and the
 * text color from the colors local.
 */
package app.otp;

import androidx.compose.runtime.Composer;

import compose.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.AppTypography;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;

public final class LabelLambda implements Function2 {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the one-argument one; invoke switches
     * on it.
     */
    public final int kind;
    public final String text;

    public LabelLambda(String text) {
        this.kind = 1;
        this.text = text;
    }

    /**
     * The marker value is not stored; only the choice of constructor matters.
     */
    public LabelLambda(String text, int marker) {
        this.kind = 0;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The callee receives changed flags rebuilt from the constant 1, not the caller's
                // flags.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                ErrorScreensKt.showMessage(this.text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Renders when the low two bits differ from 2 or the composer is not skipping;
                // otherwise composer.skipToGroupEnd() is called instead of rendering.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AppTypography typography = composer.consume(AppLocals.LocalTypography);
                    TextStyle style = typography.getTextStyleV();
                    long color = composer.consume(DefaultCache.cache).getText();
                    TextKt.Text(this.text, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
