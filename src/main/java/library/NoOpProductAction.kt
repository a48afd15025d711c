/*
 * Product callback that ignores its four arguments and returns Unit; it is the default for
 * LibraryProductsActions.
 */
package library

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class NoOpProductAction : (ProductDomain, Int, String?, Int?) -> Unit {
    override fun invoke(
        p1: ProductDomain,
        p2: Int,
        p3: String?,
        p4: Int?
    ) = Unit
}
