/*
 * Resume frame for the series suggestion fetch in SuggestionRepository. It stores each resumed
 * result and re-enters fetchSeriesSuggestions, passing itself as the continuation.
 */
package matchfilter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.model.features.matchFilter.MatchFilterRepository", f = "MatchFilterRepository.kt", l = {43}, m = "getSeriesSuggestions")
public final class SeriesSuggestionsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuggestionRepository repository;

    public SeriesSuggestionsContinuation(SuggestionRepository matchFilterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = matchFilterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label survive and the sign bit is added, e.g. 3 becomes
        // Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchSeriesSuggestions(null, null, null, null, this);
    }
}
