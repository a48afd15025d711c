/*
 * Packs several small grid and screen lambdas into one class. An integer variant chooses the
 * branch, and first and second hold the values that branch needs. Variant 0 works out cell sizes
 * and positions for a vertical grid from the incoming Constraints. Variants 1 to 4 are composables
 * that draw a filter header, a product card, library content or a page header block. The two
 * constructors differ only in argument order, and the second one drops its leading int.
 */
package app.lazygrid;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.cells.SpanLayout;
import androidx.compose.ui.internal.InlineClassHelperKt;
import app.collections.CollectionsKt;
import app.ui.lambdas.ComposeUtils;
import app.details.ItemDetails;
import app.filters.FilterListState;
import app.filters.FiltersScreenActions;
import kotlin.jvm.functions.Function2;
import app.graphics.Shapes;
import app.lambdas.Arrangement;
import library.LibraryActions;
import library.LibraryViewState;
import app.pageselection.blocks.HeaderBlock;
import app.productpage2.ProductPageState;
import app.ui.compose2.FilterHeader;
import app.ui.paged.ProductScreenComponents;
import ui.product2.ProductCardKt;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import app.unit.Constraints;
import app.unit.Density;
import app.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyGridLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The meaning of first and second depends entirely on variant, and a mismatch fails at the
     * cast inside invoke.
     */
    public LazyGridLambda(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public LazyGridLambda(int ignored, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.variant) {
            case 0:
                SpanLayout spanLayout = (SpanLayout) this.first;
                Arrangement.Arranger arranger = (Arrangement.Arranger) this.second;
                Density density = (Density) value1;
                Constraints constraints = (Constraints) value2;
                // An unbounded width cannot be split into cells, so a grid whose parent gives
                // infinite width stops here with an error.
                if (Constraints.getMaxWidth(constraints.value) == Integer.MAX_VALUE) {
                    InlineClassHelperKt.throwIllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxWidth = Constraints.getMaxWidth(constraints.value);
                // Cross-axis cell sizes for the available width, then their positions
                int[] sizes = CollectionsKt.toIntArray(spanLayout.calculateSizes(maxWidth, density.roundToPx(arranger.getSpacing())));
                int[] positions = new int[sizes.length];
                // Positions are always arranged left to right, whatever layout direction the rest
                // of the screen uses.
                arranger.arrange(density, maxWidth, sizes, LayoutDirection.Ltr, positions);
                return new SpanResult(sizes, positions);
            case 1:
                FilterListState.Content content = (FilterListState.Content) this.first;
                FiltersScreenActions filtersScreenActions = (FiltersScreenActions) this.second;
                Composer composer = (Composer) value1;
                int changed = (Integer) value2;
                // The header is drawn only when composer.p returns true for these flag bits.
                // Otherwise the group is skipped and the earlier output is kept.
                if (composer.p(changed & 1, (changed & 3) != 2)) {
                    long color = ((AppColors) composer.consume(DefaultCache.cache)).getBackground();
                    Shapes.DefaultShape shape = Shapes.defaultShape;
                    Modifier modifier = BackgroundKt.background(Modifier.Companion, color, shape);
                    // The header flag is on only for changed filters that are not loading. For
                    // example, changed with loading still in progress gives false.
                    boolean z = content.changed && !content.loading;
                    Function0<Unit> onClearAllClick = filtersScreenActions.onClearAllClick;
                    FilterHeader.showHeader(modifier, z, filtersScreenActions.submitFiltersClick, onClearAllClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Modifier cardModifier = (Modifier) this.first;
                String text = (String) this.second;
                Composer composer2 = (Composer) value1;
                ((Integer) value2).getClass();
                // The product card gets a fixed flag value built from 7, not flags from the
                // caller.
                ProductCardKt.ProductCard(ComposeUtils.updateChangedFlags(7), composer2, cardModifier, text);
                return Unit.INSTANCE;
            case 3:
                LibraryViewState.Content libraryContent = (LibraryViewState.Content) this.first;
                LibraryActions libraryActions = (LibraryActions) this.second;
                Composer composer3 = (Composer) value1;
                ((Integer) value2).getClass();
                ProductScreenComponents.LibraryContent(libraryContent, libraryActions, composer3, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every variant above 3 lands here and is treated as a product page header.
            default:
                ProductPageState productPageState = (ProductPageState) this.first;
                ItemDetails.FetchPageContinuation continuation = (ItemDetails.FetchPageContinuation) this.second;
                Composer composer4 = (Composer) value1;
                ((Integer) value2).getClass();
                HeaderBlock.Content(productPageState, continuation, composer4, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
