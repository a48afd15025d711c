/*
 * Builds the Scaffold content slot for the loaded state: a lazy list inset by the scaffold
 * paddings, then an optional sign-in sheet. Both read from one ProductsListScreenState.Content,
 * and every callback comes from actions.
 */
package app.product2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productlist.ProductScreenActions
import app.productlist.ProductsListScreenState
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType

// Scaffold body of the loaded product screen: the list and, when requested, the sign-in sheet
fun ProductScaffoldContent(
    listState: LazyListState,
    actions: ProductScreenActions,
    content: ProductsListScreenState.Content
): @Composable (PaddingValues) -> Unit = { scaffoldPaddings ->
    LazyColumn(
        modifier = Modifier.padding(scaffoldPaddings).fillMaxSize(),
        state = listState
    ) {
        // The info block is always the first item, so it scrolls together with the rows.
        item {
            ProductInfoBlock(Modifier.padding(20.dp), content.filterType)
        }
        // Copying the property into a local lets the null check smart-cast it for use inside the
        // item lambda.
        val foreignAgentName = content.foreignAgentName
        if (foreignAgentName != null) {
            item {
                ForeignAgentNotice(foreignAgent = foreignAgentName)
            }
        }
        // The returned value is called with this LazyListScope as its receiver, so any items it
        // adds come after the header items in the same list.
        ProductListLambda(listState, actions, content)(this)
    }
    val noAuthBtmSheetType = content.noAuthBtmSheetType
    if (noAuthBtmSheetType != null) {
        // The sheet is shown only while noAuthBtmSheetType is non-null. Its sign-in and dismiss
        // actions go to the matching callbacks in actions.
        AuthDialogForType(
            type = noAuthBtmSheetType,
            onAuthBtnClick = actions.onGoToAuthClick,
            onDismissRequest = actions.onNoAuthorizeDismissRequest
        )
    }
}
