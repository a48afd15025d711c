package catalog.domain;

import java.util.LinkedHashMap;

public final class ProductMaps {
    /**
     * Not final and unset here, so it stays null until assigned.
     */
    public LinkedHashMap index;
    /**
     * Keeps insertion order when iterated.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
