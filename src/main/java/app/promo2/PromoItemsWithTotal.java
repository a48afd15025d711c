/*
 * Value holder that pairs a page of PromoModel items with a total page count, with equality and
 * hashing defined over both fields.
 */
package app.promo2;

import java.util.ArrayList;

public final class PromoItemsWithTotal {
    public final ArrayList<PromoModel> items;
    public final int totalPages;

    public PromoItemsWithTotal(ArrayList<PromoModel> items, int totalPages) {
        this.items = items;
        this.totalPages = totalPages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PromoItemsWithTotal) && this.items.equals(((PromoItemsWithTotal) other).items) && this.totalPages == ((PromoItemsWithTotal) other).totalPages;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as items.hashCode() * 31 + totalPages. An empty list (hash 1) with 3 pages
        // gives 34. items must be non-null here and in equals.
        return Integer.hashCode(this.totalPages) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PromoDomainWithTotal(items=" + this.items + ", totalPages=" + this.totalPages + ")";
    }
}
