/*
 * A Function2 that dispatches on id to five composable bodies, each casting the captured usage and
 * value to the types its branch needs. Ids 0 and 1 test the changed flags through composer.p and
 * call composer.E when the body is skipped. Ids 2, 3 and any other id forward both captured values
 * to a composable, with a mask from updateChangedFlags(1). Id 0 draws a clearable top bar for a
 * ladder filter category, and id 1 draws a location name with the search query passed to
 * highlightMatch. The remaining ids render an action row, an order and a product video.
 */
package app.composable.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.editprofile.EditProfileFields;
import app.otp.HighlightKt;
import app.pageselection.blocks.VideoBlock;
import app.productpage2.ProductPageState;
import app.theme.colors.TextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import app.ui.wrappers.ClearableTopBarKt;
import app.orderflow.OrderStatusComponents;
import catalog.ItemDetails;
import kotlin.jvm.functions.Function2;
import ladder.filter.LadderFilterActions;
import ladder.filter.LadderFilterState;
import ru.galtano.mobile.domain.city.model.LocationDomain;
import ru.galtano.mobile.ui.featureScreens.orderlist.model.OrderUi;
import text.AnnotatedText;
import text.SearchTextStyle;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda implements Function2 {
    public final int id;
    public final Object usage;
    public final Object value;

    /**
     * The first int is ignored; the second picks the branch.
     */
    public ScreenContentLambda(int i, int i2, Object obj, Object obj2) {
        this.id = i2;
        this.usage = obj;
        this.value = obj2;
    }

    /**
     * Takes the id between the two captured values; the field layout is the same as in the other
     * constructor.
     */
    public ScreenContentLambda(Object obj, int i, Object obj2) {
        this.id = i;
        this.usage = obj;
        this.value = obj2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                LadderFilterState.ContentState contentState = (LadderFilterState.ContentState) this.usage;
                LadderFilterActions ladderFilterActions = (LadderFilterActions) this.value;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // p receives bit 0 of the flags and whether the low two bits differ from 2; when
                // it returns false, the body is skipped through E.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // The title comes from the state's category; the back and clear-all handlers
                    // come straight from the actions.
                    ClearableTopBarKt.ClearableTopBar(null, contentState.category.title, contentState.clearable, ladderFilterActions.onBackClick, ladderFilterActions.onClearAllClick, composer, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            case 1:
                LocationDomain locationDomain = (LocationDomain) this.usage;
                String query = (String) this.value;
                Composer composer2 = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                if (composer2.p(flags & 1, (flags & 3) != 2)) {
                    Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Falls back to the country name when the region name is null, so a location
                    // with only a country shows that country.
                    String placeName = locationDomain.regionName;
                    if (placeName == null) {
                        placeName = locationDomain.countryName;
                    }
                    // placeName, the query and a style carrying the theme's highlight color go
                    // into highlightMatch, and its AnnotatedText is drawn below.
                    AnnotatedText highlightMatch = HighlightKt.highlightMatch(placeName, query, new SearchTextStyle(((AppColors) composer2.consume(DefaultCache.cache)).getHighlight(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
                    composer2.consume(AppLocals.typography);
                    TextStyle textStyle = Typography.label;
                    // Drawn at full width in the theme's text content color, with the label text
                    // style.
                    TextKt.c(highlightMatch, modifier, ((AppColors) composer2.consume(DefaultCache.cache)).getTextContent(), 0L, 0L, null, 0L, 0, false, 0, 0, null, null, textStyle, composer2, 48, 0, 131064);
                } else {
                    composer2.E();
                }
                return Unit.INSTANCE;
            case 2:
                String title = (String) this.usage;
                Function0 onClick = (Function0) this.value;
                // obj2 is ignored here, in id 3 and in the default branch; the mask always comes
                // from updateChangedFlags(1).
                EditProfileFields.ActionRow(title, onClick, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                OrderUi orderUi = (OrderUi) this.usage;
                Function0 onOrderClick = (Function0) this.value;
                OrderStatusComponents.OrderContent(orderUi, onOrderClick, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ProductPageState productPageState = (ProductPageState) this.usage;
                ItemDetails.VideoItem videoItem = (ItemDetails.VideoItem) this.value;
                // Any id other than 0 to 3 lands here and casts usage and value to the product
                // page types.
                VideoBlock.renderVideo(productPageState, videoItem, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
