/*
 * Draws the loyalty card screen from a SeldeNexDetailState and sends each tap to the matching
 * member of SeldeNexCallbacks. A Scaffold joins a collapsing back-arrow toolbar to the scrolling
 * body through nested scroll and pins the programme button at the bottom. The body shows a
 * spinner, an error with retry, or the content, and draws nothing when none of these applies. The
 * barcode and level sheets are drawn inside the scaffold content next to the body, each governed
 * by its own flag in the state.
 */
package app.seldenex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.loyalty.ui.BarcodeBottomSheet
import app.loyalty.ui.SeldeNex
import app.loyalty.ui.loyaltyInfoContent
import app.loyalty.ui.showLevel
import app.otp.showErrorWithRetry
import app.titlebar.CollapsingToolbar
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import evbedor.SeldeNexCallbacks
import evbedor.SeldeNexDetailState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * The loyalty card screen: the card (balance, QR code), the level progress and levels, links to the
 * operations history, all levels and the programme terms, and the "more" button of the programme.
 * While loading a spinner shows, a failed load offers a retry. The barcode and the level list open
 * as bottom sheets. Plain form of the lowered app/seldenex/SeldeNexDetailContent (Java).
 */
@Composable
fun SeldeNexDetail(state: SeldeNexDetailState, callbacks: SeldeNexCallbacks) {
    // Shared by the toolbar and the Scaffold's nestedScroll, so scrolling the body collapses the
    // bar.
    val scrollBehavior = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            CollapsingToolbar(
                navigationIcon = { BackNavigationIcon(callbacks.onBackClick) },
                scrollBehavior = scrollBehavior,
                horizontalPadding = 20.dp,
            )
        },
        bottomBar = {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                label = LocalAppStrings.current.moreButton,
                onClick = callbacks.onReadBonusProgramClick,
            )
        },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Copied into locals so the when branches can smart-cast these nullable state fields.
            val seldeNex = state.seldeNexUiState
            val error = state.error
            // Loading wins over the error, and the error over the content.
            when {
                state.isLoading -> LoadingSpinner(Modifier.align(Alignment.Center))
                error != null -> showErrorWithRetry(Modifier.align(Alignment.Center), callbacks.onRefresh, error)
                // With no loading, no error and no seldeNexUiState, the when has no branch to take
                // and the Box stays empty.
                seldeNex != null -> Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
                        // Both the QR code and the card itself open the barcode sheet through the
                        // same callback.
                        loyaltyInfoContent(
                            domain = seldeNex.loyaltyInfoDomain,
                            onQrCodeClick = callbacks.onOpenBarcodeBtnClick,
                            onCardClick = callbacks.onOpenBarcodeBtnClick,
                        )
                    }
                    SeldeNex(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), seldeNex)
                    // The three link rows share the SeldeNexLink layout and differ only in text
                    // and callback.
                    SeldeNexLink(LocalAppStrings.current.seldeNexTransactionsTitle, callbacks.onTransactionsClick)
                    SeldeNexLink(LocalAppStrings.current.levelTitle, callbacks.onOpenSeldeNexLevelsBtnClick)
                    SeldeNexLink(LocalAppStrings.current.loyaltyTermsAndContracts, callbacks.onRulesClick)
                }
            }
        }
        // The barcode sheet opens on its flag alone, whether or not the loyalty data has loaded.
        if (state.isSeldeNexBarcodeOpen) {
            // The card name is passed as nullable, so with no loaded state the sheet receives
            // null.
            BarcodeBottomSheet(state.seldeNexUiState?.loyaltyInfoDomain?.discountCardName, callbacks.onDismissBarcode)
        }
        val levels = state.seldeNexUiState
        // The level sheet needs the loaded state as well as its flag, since the levels and the
        // current level come from it.
        if (state.isSeldeNexLevelListOpen && levels != null) {
            ModalBottomSheet(onDismissRequest = callbacks.onDismissSeldeNexLevels) {
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(bottom = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A level counts as available when its number is at or below the current
                    // level's. With current level 2, levels 1 and 2 are available and 3 is not.
                    levels.levelList.forEach { level ->
                        showLevel(
                            modifier = Modifier.padding(top = 12.dp),
                            level = level,
                            isAvailable = level.level <= levels.currentLevel.level,
                            leftToLevel = level.leftToLevel,
                        )
                    }
                }
            }
        }
    }
}

// A tappable row with a divider under it.
@Composable
private fun SeldeNexLink(text: String, onClick: () -> Unit) {
    // The whole row, padding included, is the tap target, and the divider sits under the text
    // inside it.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        HorizontalDivider(modifier = Modifier.padding(horizontal = 20.dp), color = LocalAppColors.current.divider)
    }
}
