/*
 * Composable body lambda with two modes fixed at construction. Mode 0 draws the text prefixed with
 * "№ " in the theme's text colour and Typography.AgNormal. Mode 1 hands the text to
 * PreorderViewsKt.PreorderTitle. Both return Unit, so the object fits anywhere a Function2 of
 * Composer and changed flags is expected.
 */
package app.certificate4;

import app.checkout.payment.PreorderViewsKt;
import app.theme.colors.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.AppStrings2;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import app.ui.text.TextAlignment;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderNumberLambda implements Function2 {

    public final int type;

    public final String text;

    /**
     * The single-argument constructor selects mode 0, the numbered label.
     */
    public OrderNumberLambda(String text) {
        this.type = 0;
        this.text = text;
    }

    /**
     * The int argument is ignored and only tells this constructor apart from the other one; it
     * selects mode 1.
     */
    public OrderNumberLambda(String text, int unused) {
        this.type = 1;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // Draws unless the low two flag bits equal 2 and the composer is skipping; in that
                // case skipToGroupEnd keeps the earlier output.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // reads the strings composition local
                    composer.consume(AppStrings2.strings);
                    String label = "№ ".concat(this.text);
                    // reads the typography composition local; the style itself is static
                    composer.consume(AppLocals.typography);
                    TextKt.Text(label, null, ((AppColors) composer.consume(DefaultCache.cache)).textColor(), 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, null, Typography.AgNormal, composer, 0, 0, 65018);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Ignores obj2 and passes flags derived from the constant 1 instead.
                PreorderViewsKt.PreorderTitle(this.text, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
