/*
 * Builds the payment screen body inside the Scaffold padding. It turns CardPaymentState into the
 * form data object and wraps the event lambdas into CardFormCallbacks. It then passes both, with
 * two dialog flags and the keyboard state, to PullToRefreshContent inside a pull-to-refresh
 * container. The dialog flags are owned here and are read and cleared in PullToRefreshContent.
 */
package cardpayment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.core.CardFormCallbacks
import app.cardform.AddNewCardFormData
import app.otp.keyboardAsState
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi
import app.refresh.PullToRefreshBox

/**
 * Основной контент экрана оплаты внутри Scaffold.
 */
@Composable
fun PaymentScaffoldContent(
    paddingValues: PaddingValues,
    state: CardPaymentState,
    onCardNumberChange: (TextFieldValue) -> Unit,
    onExpireDateChange: (TextFieldValue) -> Unit,
    onCvvChange: (TextFieldValue) -> Unit,
    onToggleChange: (Boolean) -> Unit,
    onHeadingClick: () -> Unit,
    onRefresh: () -> Unit,
    onCardClick: (SavedCardUi) -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onDeleteCard: (SavedCardUi) -> Unit,
    onPayClick: () -> Unit
) {
    // Состояния диалогов
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Both flags are held with remember, so they survive recomposition but reset when this
    // composable leaves the composition.
    val showErrorDialog = remember { mutableStateOf(false) }
    // Passed on as sheetState. PullToRefreshContent hides the pay button and drops the list's
    // bottom padding unless it reads KeyboardState.Closed.
    val keyboardState = keyboardAsState()

    // AddNewCardFormData с данными из state
    val newCard = state.newCard
    // Rebuilt on every recomposition from the current state. ignoreSelection is true exactly when
    // there are no saved cards, the same case in which PaymentListContent shows the form alone.
    val actions = AddNewCardFormData(
        cardNumber = newCard.cardNumber,
        isCardNumberValid = newCard.isCardNumberValid,
        error = state.error,
        cardType = newCard.cardType,
        expireDate = newCard.expireDate,
        isExpireDateValid = newCard.isExpireDateValid,
        cvv = newCard.cvv,
        isCvvValid = newCard.isCvvValid,
        rememberCardToggle = newCard.rememberCardToggle,
        isSelected = state.isNewCardSelected,
        ignoreSelection = state.savedCards.isEmpty()
    )

    // CardFormCallbacks для обработки событий карты
    val callbacks = CardFormCallbacks(
        onCardNumberChange = onCardNumberChange,
        onExpireDateChange = onExpireDateChange,
        onCvvChange = onCvvChange,
        onShowCvvTipClick = { showDeleteDialog.value = true },
        onRememberCardInfoClick = { showErrorDialog.value = true },
        onToggleChange = onToggleChange,
        onHeadingClick = onHeadingClick
    )

    // PullToRefresh - основной контейнер списка
    PullToRefreshBox(
        refreshing = false,
        onRefresh = onRefresh,
        modifier = Modifier.padding(paddingValues)
    ) {
        // refreshing is fixed to false above, so the indicator never reflects the work started by
        // onRefresh. The CVV tip callback sets showDeleteDialog and the remember-card-info
        // callback sets showErrorDialog, and both flags are handed on here.
        PullToRefreshContent(
            state = state,
            onCardAction = onCardClick,
            onBack = onBack,
            actions = actions,
            callbacks = callbacks,
            onRetry = onRetry,
            onDeleteCard = onDeleteCard,
            onPayClick = onPayClick,
            sheetState = keyboardState,
            modifier = Modifier.padding(horizontal = 20.dp),
            showDeleteDialog = showDeleteDialog,
            showErrorDialog = showErrorDialog
        )
    }
}
