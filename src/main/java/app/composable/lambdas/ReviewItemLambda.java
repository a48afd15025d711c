/*
 * A Function2 that dispatches on id to three composable bodies, each taking the composer as its
 * first argument. Ids 0 and 1 forward the two captured objects to the ladder content and badge
 * composables, with a mask from updateChangedFlags(1). Id 2 is chosen by the two-argument
 * constructor and draws a review's text; a value derived from an expanded flag held in a
 * MutableState is passed to TextKt.b. In id 2 the callback over that state is remembered in the
 * composer, so recompositions reuse the same instance.
 */
package app.composable.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.actions2.DispatchingFunction;
import app.ui.product.ProductBadgesKt;
import app.theme.colors.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import fonts.FontWeights;
import kotlin.jvm.functions.Function2;
import ladder.filter.LadderFilterActions;
import ladder.filter.LadderFilterState;
import ru.galtano.mobile.model.commonRepositories.product.BadgeState;
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReviewItemLambda implements Function2 {
    public final int id;
    public final Object usage;
    public final Object value;

    /**
     * The first int is ignored; the second picks the branch.
     */
    public ReviewItemLambda(int i, int i2, Object obj, Object obj2) {
        this.id = i2;
        this.usage = obj;
        this.value = obj2;
    }

    public ReviewItemLambda(ReviewUiModel reviewUiModel, MutableState expandedState) {
        this.id = 2;
        this.usage = reviewUiModel;
        this.value = expandedState;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                LadderComposables.LadderContent((LadderFilterState) this.usage, (LadderFilterActions) this.value, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ProductBadgesKt.showBadge((Modifier) this.usage, (BadgeState) this.value, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ReviewUiModel reviewUiModel = (ReviewUiModel) this.usage;
                State expandedState = (MutableState) this.value;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // A value of 2 in the low two bits means the inputs are unchanged; drawing is
                // skipped only then, and only if the composer allows skipping.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    String str = reviewUiModel.reviewText;
                    composer.consume(AppLocals.typography);
                    TextStyle baseStyle = Typography.body;
                    // Derives the style from the body style with a font weight of 400.
                    TextStyle style = TextStyle.a(baseStyle, 0L, 0L, new FontWeights(400), null, 0L, 0L, null, null, 16777211);
                    long color = ((AppColors) composer.consume(DefaultCache.cache)).getPrimaryContent();
                    // i is 1 while the state holds false and 2 once it holds true; it is passed
                    // into TextKt.b alongside the text.
                    int i = !((Boolean) expandedState.getValue()).booleanValue() ? 1 : 2;
                    // A DispatchingFunction over the state is built only when x returns
                    // Composer.Companion.getEmpty(), and it is then passed to q. Otherwise the value from x is
                    // reused.
                    Object remembered = composer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new DispatchingFunction(expandedState, 7);
                        // Storing the function keeps later recompositions from building a new one,
                        // so TextKt.b keeps receiving the same callback.
                        composer.updateRememberedValue(remembered);
                    }
                    TextKt.b(str, null, color, 0L, null, null, 0L, null, null, 0L, i, false, 4, 0, (Function1) remembered, style, composer, 0, 199680, 22522);
                } else {
                    // Reached when the inputs are unchanged and skipping is allowed; nothing is
                    // drawn, and the previous output stays.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
