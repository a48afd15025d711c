package app.di

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

/** The catalog screen opened at one category, e.g. from a catalog deep link. */
data class CatalogDestination(val categoryId: Int) : NavDirections {
    override val actionId = R.id.catalogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key CatalogFragmentArgs reads, as ActionCatalogFragmentSelf writes it.
            result.putInt("categoryId", this.categoryId)
            return result
        }
}
