/*
 * Holds the categoryId navigation argument and rebuilds it from a Bundle, falling back to -1 when
 * the key is missing; equality and hash use categoryId alone.
 */
package app.callbacks;

import android.os.Bundle;


import helpers.ArgumentsChecker;

import androidx.navigation.NavArgs;

public final class CatalogFragmentArgs implements NavArgs {

    public final int categoryId;

    public CatalogFragmentArgs() {
        this(-1);
    }

    public CatalogFragmentArgs(int categoryId) {
        this.categoryId = categoryId;
    }

    public static final CatalogFragmentArgs fromBundle(Bundle bundle) {
        int categoryId = -1;
        // The key is read only if ArgumentsChecker.containsArgument approves it; otherwise -1 is
        // kept, so an empty Bundle yields categoryId -1.
        if (ArgumentsChecker.containsArgument(bundle, "bundle", CatalogFragmentArgs.class, "categoryId")) {
            categoryId = bundle.getInt("categoryId");
        }
        return new CatalogFragmentArgs(categoryId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CatalogFragmentArgs)) {
            return false;
        }
        CatalogFragmentArgs that = (CatalogFragmentArgs) other;
        return categoryId == that.categoryId;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal categoryId values give equal hashes.
        return Integer.hashCode(categoryId);
    }

    @Override
    public String toString() {
        return "CatalogFragmentArgs(categoryId=" + categoryId + ")";
    }

}
