/*
 * Models a titled group of basket product cards in two fixed kinds, recommendations and watched
 * items. Callers read the cards through getProducts and swap them through withProducts, which
 * builds a fresh section of the same kind rather than altering the current one. Equality and
 * hashing of each kind depend only on its product list, while the title and display label are
 * constants chosen by the kind.
 */
package app.catalog.basket;

import app.basket2.ProductCardBasketState;

import java.util.ArrayList;
import java.util.List;

public abstract class ProductSection {
    public abstract List<ProductCardBasketState<?>> getProducts();

    public final String title;

    public ProductSection(String title) {
        this.title = title;
    }

    /**
     * Each implementation returns a new instance of its own subclass around the given list, so the
     * receiver keeps its old cards.
     */
    public abstract ProductSection withProducts(ArrayList<ProductCardBasketState<?>> products);

    public abstract String displayName();

    public static final class RecommendationsSection extends ProductSection {
        public final ArrayList<ProductCardBasketState<?>> products;

        /**
         * The title is fixed per kind, and the list is stored by reference, so later changes to
         * the passed list show through this section.
         */
        public RecommendationsSection(ArrayList<ProductCardBasketState<?>> products) {
            super("Recommendation");
            this.products = products;
        }

        @Override
        public List<ProductCardBasketState<?>> getProducts() {
            return products;
        }

        @Override
        public ProductSection withProducts(ArrayList<ProductCardBasketState<?>> products) {
            return new RecommendationsSection(products);
        }

        /**
         * Returns a fixed user-facing label that is separate from the internal title.
         */
        @Override
        public String displayName() {
            return "Персональные рекомендации";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            // Both subclasses are final, so a watched section holding the same cards never equals
            // a recommendations section.
            if (!(o instanceof RecommendationsSection))
                return false;
            RecommendationsSection that = (RecommendationsSection) o;
            // products must be non-null here and in hashCode, since both call methods on it
            // directly.
            return products.equals(that.products);
        }

        @Override
        public int hashCode() {
            return products.hashCode();
        }

        @Override
        public String toString() {
            return "Recommendations(products=" + this.products + ")";
        }
    }

    public static final class WatchedSection extends ProductSection {
        public final ArrayList<ProductCardBasketState<?>> products;

        public WatchedSection(ArrayList<ProductCardBasketState<?>> products) {
            super("Watched");
            this.products = products;
        }

        @Override
        public List<ProductCardBasketState<?>> getProducts() {
            return products;
        }

        @Override
        public ProductSection withProducts(ArrayList<ProductCardBasketState<?>> products) {
            return new WatchedSection(products);
        }

        @Override
        public String displayName() {
            return "Просмотренные товары";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof WatchedSection))
                return false;
            WatchedSection that = (WatchedSection) o;
            return products.equals(that.products);
        }

        @Override
        public int hashCode() {
            return products.hashCode();
        }

        @Override
        public String toString() {
            return "Watched(products=" + this.products + ")";
        }

    }
}
