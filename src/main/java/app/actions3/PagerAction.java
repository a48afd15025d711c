/*
 * Zero-argument action whose kind value selects one of five behaviours. It can build a
 * PagerItemProvider from the current interval content and the pager's prefetch range, pass an
 * AvailabilityUiFilter or a String to a one-argument callback, forward a product to
 * onProductClick, or send the profile's surname to changeName. The receiver and argument are
 * stored untyped and cast only when invoke runs. Callbacks return Unit, while the provider case
 * returns the new object.
 */
package app.actions3;

import androidx.compose.foundation.lazy.layout.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import platform.catalog.PlatformCatalogProductActions;
import editprofile.EditProfileActions;
import editprofile.EditProfileUiState;
import app.filters.AvailabilityUiFilter;
import ranges.IndexRange;
import text.TextInputValue;

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful;

public final class PagerAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public PagerAction(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Each case casts receiver and argument to its own types, so a wrong pairing fails with
        // ClassCastException only here. Any kind other than 0 to 3, including negative values,
        // runs the default branch.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.F_2 contentState = (androidx.compose.runtime.F_2) this.receiver;
                    PagerState pagerState = (PagerState) this.argument;
                    // The content is read from the state at call time, so each provider uses the
                    // latest PagerIntervalContent.
                    PagerIntervalContent content = (PagerIntervalContent) contentState.getValue();
                    // The key-to-index map is built from the IndexRange held in the scroll
                    // position's prefetch state and the same content, so map and provider see one
                    // snapshot of the content.
                    l0_2 keyIndexMap = new l0_2((IndexRange) pagerState.scrollPosition.prefetchState.getValue(), content);
                    return new PagerItemProvider(pagerState, content, keyIndexMap);
                }
            case 1:
                {
                    ((Function1) this.receiver).invoke((AvailabilityUiFilter) this.argument);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PlatformCatalogProductActions platformCatalogProductActions = (PlatformCatalogProductActions) this.receiver;
                    ProductCatalogStateful productCatalogStateful = (ProductCatalogStateful) this.argument;
                    platformCatalogProductActions.onProductClick.invoke(productCatalogStateful);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ((Function1) this.receiver).invoke((String) this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    EditProfileActions editProfileActions = (EditProfileActions) this.receiver;
                    EditProfileUiState editProfileUiState = (EditProfileUiState) this.argument;
                    // getGalvenorSurname is wrapped in a TextInputValue with 0L and 6 as given,
                    // then passed to changeName.
                    editProfileActions.changeName.invoke(new TextInputValue(editProfileUiState.getGalvenorSurname(), 0L, 6));
                    return Unit.INSTANCE;
                }
        }
    }
}
