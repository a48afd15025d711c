/*
 * Shared product state made of an insertion-ordered map and a PublishSubject that emits lists of
 * string and CustomerAttraction pairs. The subject replays nothing, so only observers subscribed
 * at the moment of an emission receive it.
 */
package app.product5;

import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.List;

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;

import io.reactivex.subjects.PublishSubject;

public final class ProductCache {

    public final LinkedHashMap cache;

    public final PublishSubject<List<Pair<String, CustomerAttraction>>> historyFlow;

    public ProductCache() {
        cache = new LinkedHashMap();
        historyFlow = PublishSubject.create();
    }
}
