/*
 * Navigation directions that send the catalog screen back to itself, carrying one int category id
 * as the argument bundle. The action id is set once in the constructor and is the same for every
 * instance, so equality, hashing and the string form depend only on categoryId.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import ru.galtano.mobile.R;

public final class ActionCatalogFragmentSelf implements NavDirections {

    public final int categoryId;
    public final int actionId;

    /**
     * With no category given, the id defaults to -1.
     */
    public ActionCatalogFragmentSelf() {
        this(-1);
    }

    public ActionCatalogFragmentSelf(int categoryId) {
        this.categoryId = categoryId;
        this.actionId = R.id.action_catalogFragment_self;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionCatalogFragmentSelf)) {
            return false;
        }
        ActionCatalogFragmentSelf that = (ActionCatalogFragmentSelf) other;
        // actionId is left out of the comparison because every instance gets the same resource id.
        return categoryId == that.categoryId;
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle is built on each call, so changing the returned bundle never changes this
        // object.
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        return bundle;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(categoryId);
    }

    @Override
    public String toString() {
        return "ActionCatalogFragmentSelf(categoryId=" + categoryId + ")";
    }

}
