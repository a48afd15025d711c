/*
 * Holds four captured values and a kind selector, and when Compose calls it with a Composer and an
 * int, renders one of three composables chosen by kind: the product details screen, a pickup point
 * item, or a city filter item. The four fields are untyped, so each case casts them back to the
 * types its constructor call supplied, and a mismatch between kind and the stored objects fails
 * with a ClassCastException at invoke time. The incoming int is read but not used; each case
 * passes its own fixed flag value through ComposeUtils.updateChangedFlags instead.
 */
package app.productcard;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.product.actions.ProductCardState;
import app.product.actions.ProductPageActions;
import app.snackbar.SnackbarHostState;
import app.points.PointList;
import app.checkout.payment.PickupPointViewsKt;
import app.elvovia.CityFilterItemKt;
import app.ui.lambdas.ComposeUtils;
import ru.galtano.mobile.domain.checkout.model.points.PointDomain;
import ru.galtano.mobile.domain.filters.model.CityFilterValue;

public final class MultiCaseContentLambda implements Function2 {
    public final /* synthetic */ Object $tmp0;
    public final /* synthetic */ Object $tmp2;
    public final /* synthetic */ boolean $tmp3;
    public final /* synthetic */ Object $tmp4_rcvr;
    public final /* synthetic */ int kind;

    /**
     * Always sets kind to 0, so this constructor builds only the product details case; its last
     * int argument is not stored.
     */
    public MultiCaseContentLambda(ProductCardState.ContentState contentState, boolean z, SnackbarHostState snackbarHostState, ProductPageActions productPageActions, int i) {
        this.kind = 0;
        this.$tmp0 = contentState;
        this.$tmp3 = z;
        this.$tmp2 = snackbarHostState;
        this.$tmp4_rcvr = productPageActions;
    }

    /**
     * General constructor: i2 picks the case (0, 1, or any other value for the city filter) and i
     * is not stored. Arguments land in the fields in the order obj, obj2, z, obj3, and each case
     * reads them back under its own types.
     */
    public /* synthetic */ MultiCaseContentLambda(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.kind = i2;
        this.$tmp0 = obj;
        this.$tmp2 = obj2;
        this.$tmp3 = z;
        this.$tmp4_rcvr = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ProductCardState.ContentState contentState = (ProductCardState.ContentState) this.$tmp0;
                boolean z = this.$tmp3;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.$tmp2;
                ProductPageActions productPageActions = (ProductPageActions) this.$tmp4_rcvr;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int r = ComposeUtils.updateChangedFlags(49);
                ProductDetailComposablesKt.ProductDetailsScreen(contentState, z, snackbarHostState, productPageActions, composer, r);
                return Unit.INSTANCE;
            case 1:
                PointDomain pointDomain = (PointDomain) this.$tmp0;
                boolean z2 = this.$tmp3;
                Bitmap bitmap = (Bitmap) this.$tmp2;
                PointList pointList = (PointList) this.$tmp4_rcvr;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int r2 = ComposeUtils.updateChangedFlags(1);
                // Argument order differs from field order here: the Bitmap read from $tmp2 is
                // passed before the boolean from $tmp3.
                PickupPointViewsKt.pointItem(pointDomain, bitmap, z2, pointList, composer2, r2);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.$tmp0;
                boolean z3 = this.$tmp3;
                CityFilterValue cityFilterValue = (CityFilterValue) this.$tmp2;
                Function1 function1 = (Function1) this.$tmp4_rcvr;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int r3 = ComposeUtils.updateChangedFlags(7);
                CityFilterItemKt.CityFilterItem(modifier, cityFilterValue, z3, function1, composer3, r3);
                return Unit.INSTANCE;
        }
    }
}
