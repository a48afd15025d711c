package app.product5;

import ResultWrapper.Pair;

import java.util.LinkedHashMap;
import java.util.List;

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction;

import streams.EventStream;

public final class ProductCache {

    public final LinkedHashMap cache;

    public final EventStream<List<Pair<String, CustomerAttraction>>> historyFlow;

    public ProductCache() {
        // LinkedHashMap keeps insertion order, so iteration follows the order in which entries
        // were added.
        cache = new LinkedHashMap();
        historyFlow = new EventStream();
    }
}
