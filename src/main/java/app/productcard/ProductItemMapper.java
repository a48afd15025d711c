package app.productcard;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain;

/**
 * Reads the item at the given list index.
 *
 * Kinds 0 and 1 return null; any other kind expects a {@link ProductDomain} list
 * and returns the "product" content type.
 */
public final class ProductItemMapper implements Function1 {

    public final int kind;
    public final List items;

    public ProductItemMapper(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        switch (kind) {
            case 0: {
                // Every kind calls get, so an index outside the list throws even where null is
                // returned.
                int position = ((Number) index).intValue();
                items.get(position);
                return null;
            }
            case 1: {
                int position = ((Number) index).intValue();
                items.get(position);
                return null;
            }
            default: {
                int position = ((Number) index).intValue();
                // The cast fails for an element that is not a ProductDomain. The product is not
                // used past that check.
                ProductDomain product = (ProductDomain) items.get(position);
                return "product";
            }
        }
    }
}
