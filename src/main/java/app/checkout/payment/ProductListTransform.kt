package app.checkout.payment

import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

// Applies the customer attraction matched by product id to each product; unmatched products stay as they are.
fun applyCustomerAttractions(
    attractions: List<Pair<String, CustomerAttraction>>
): (List<ProductDomain>) -> List<ProductDomain> = { oldProducts ->
    oldProducts.map { product ->
        val match = attractions.firstOrNull { it.first == product.id.toString() }
        // Ids are compared as strings, and only the first matching pair applies when an id
        // repeats.
        match?.let { product.updateCustomerAttraction(it.second) } ?: product
    }
}
