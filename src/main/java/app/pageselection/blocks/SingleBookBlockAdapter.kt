package app.pageselection.blocks

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productpage2.ProductPageActions
import app.ui.product.renderProductCard
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Содержимое элемента списка книг: карточка товара с обработчиками из действий страницы.
 */
fun SingleBookBlockAdapter(
    actions: ProductPageActions
): @Composable (ProductDomain, Int) -> Unit = { item, index ->
    val messages = actions.messages
    renderProductCard(
        modifier = Modifier.padding(bottom = 32.dp),
        product = item,
        index = index,
        null,
        messages.first,
        messages.second,
        messages.third
    )
}
