/*
 * Captures eight arguments plus a changed-flag value and, when invoked with a Composer, forwards
 * them unchanged to ProductDetailInfo along with flags derived from the stored value. The int
 * passed to invoke is read but ignored.
 */
package app.productcard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;

public final class ProductDetailContentLambda implements Function2 {
    public final /* synthetic */ Function0 $onBack;
    public final /* synthetic */ Function0 $onBuy;
    public final /* synthetic */ Function1 $onClose;
    public final /* synthetic */ Function1 $onOpen;
    public final /* synthetic */ List $items;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ ProductDetailStateful $product;
    public final /* synthetic */ boolean $flag;
    public final /* synthetic */ int $$changed;

    /**
     * Arguments are stored in the order ProductDetailInfo takes them. onBack and onBuy share a
     * type, as do onOpen and onClose, so swapping either pair still compiles but wires the wrong
     * callbacks.
     */
    public /* synthetic */ ProductDetailContentLambda(Modifier modifier, ProductDetailStateful productDetailStateful, List list, boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, int i) {
        this.$modifier = modifier;
        this.$product = productDetailStateful;
        this.$items = list;
        this.$flag = z;
        this.$onBack = function0;
        this.$onBuy = function02;
        this.$onOpen = function1;
        this.$onClose = function12;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are computed from the captured changed flags and passed as the last argument of
        // ProductDetailContent.
        int r = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        // With a stored $$changed of 4, updateChangedFlags receives 5, because the OR sets the
        // lowest bit whatever it held before.
        ProductDetailComposablesKt.ProductDetailInfo(this.$modifier, this.$product, this.$items, this.$flag, this.$onBack, this.$onBuy, this.$onOpen, this.$onClose, composer, r);
        return Unit.INSTANCE;
    }
}
