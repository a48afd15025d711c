/*
 * Adapts a one-argument product callback to the four-argument click signature and ignores the
 * other three arguments.
 */
package ui.product2

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ProductSelectionListener(
    private val onSelect: (ProductDomain) -> Unit,
) : (ProductDomain, Int, String?, Int?) -> Unit {
    override fun invoke(product: ProductDomain, position: Int, blockTitle: String?, discountPercent: Int?) {
        onSelect(product)
    }
}
