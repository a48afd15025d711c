/*
 * Bundles the screen's user-action handlers as no-argument lambdas: refresh, back, info links, and
 * opening or dismissing the barcode and level list.
 */
package evbedor

class SeldeNexCallbacks(
    val onRefresh: () -> Unit,
    val onBackClick: () -> Unit,
    val onReadBonusProgramClick: () -> Unit,
    val onRulesClick: () -> Unit,
    val onTransactionsClick: () -> Unit,
    val onDismissBarcode: () -> Unit,
    val onDismissSeldeNexLevels: () -> Unit,
    val onOpenBarcodeBtnClick: () -> Unit,
    val onOpenSeldeNexLevelsBtnClick: () -> Unit,
)
