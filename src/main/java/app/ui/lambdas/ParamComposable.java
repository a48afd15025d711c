/*
 * Replays four composable calls through a Function2 over a Composer and flags, each call using
 * three captured arguments plus a stored changed-flags int. Kinds 0, 1 and the default set the low
 * bit of changedFlags and pass the result through ComposeUtils.updateChangedFlags. Kind 2, which
 * only the first constructor creates, passes the stored int as an ordinary argument to D_2.a and
 * uses 1 as its flags. No branch reads the second argument of invoke.
 */
package app.ui.lambdas;

import androidx.compose.foundation.lazy.layout.D_2;
import androidx.compose.foundation.lazy.layout.E_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.pages.PageContent;
import app.core2.BottomContentKt;
import app.myreviews.ReviewCardKt;
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ParamComposable implements Function2 {
    public final Object extra;
    public final int kind;
    public final Object modifier;
    public final Object value;
    public final int changedFlags;

    /**
     * Sets kind to 2 whatever i2 is, and stores i as a plain argument for D_2.a rather than as
     * flags.
     */
    public ParamComposable(E_2 modifier, Object obj, int i, Object obj2, int i2) {
        this.kind = 2;
        this.modifier = modifier;
        this.value = obj;
        this.changedFlags = i;
        this.extra = obj2;
    }

    /**
     * Here kind comes from the last argument and i is the changed-flags value; for example, (m, v,
     * e, 6, 0) calls PageItem with updateChangedFlags(7).
     */
    public ParamComposable(Modifier modifier, Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.value = obj;
        this.extra = obj2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PageSelectionComposables.PageItem((Modifier) this.modifier, (PageContent) this.value, (Function0) this.extra, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 1:
                BottomContentKt.BottomContent((Modifier) this.modifier, (Function3) this.value, (Function2) this.extra, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;

            case 2:
                D_2.a((E_2) this.modifier, this.value, this.changedFlags, this.extra, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                ReviewCardKt.AttractionImage((Modifier) this.modifier, (String) this.value, (CustomerAttraction) this.extra, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
