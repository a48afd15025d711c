/*
 * Resume frame for the product-facet suggestion fetch in SuggestionRepository. On resume it
 * records the incoming result, flags the label and calls fetchFacetSuggestions again with itself
 * as the continuation; it also offers a searchState slot.
 */
package matchfilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import search2.SearchState;

@DebugMetadata(c = "ru.galtano.mobile.model.features.matchFilter.MatchFilterRepository", f = "MatchFilterRepository.kt", l = {66, 68, 78}, m = "getProductFacetSuggests")
public final class ProductFacetSuggestsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // This class never writes searchState, so any value in it comes from the fetch method that
    // uses this frame.
    public SearchState searchState;
    public final SuggestionRepository repository;

    public ProductFacetSuggestsContinuation(SuggestionRepository matchFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = matchFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in while the low bits are kept, e.g. 2 becomes Integer.MIN_VALUE |
        // 2.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFacetSuggestions(null, this);
    }
}
