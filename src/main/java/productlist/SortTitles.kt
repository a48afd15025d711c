package productlist

import androidx.compose.runtime.Composable
import ru.galtano.mobile.model.commonRepositories.product.ProductsSortType
import ru.galtano.mobile.model.commonRepositories.product.getSortName

/** The composable title of a sort, as SortItemsBuilder puts it into each SortDomain: the sort type's localized name. */
fun sortTitle(sortType: ProductsSortType): @Composable () -> String = { sortType.getSortName() }
