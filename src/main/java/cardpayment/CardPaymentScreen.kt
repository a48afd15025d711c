package cardpayment

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.navigation.CardPaymentState
import app.navigation.SavedCardUi
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav

/**
 * Экран оплаты картой: панель с кнопкой назад, хост снекбаров и PaymentScaffoldContent.
 * Выбор новой карты — и по заголовку формы, и по «добавить карту» в режиме смены карты; в этом режиме
 * нажатие на карту удаляет её, а вне его — выбирает.
 */
@Composable
fun CardPaymentScreen(
    state: CardPaymentState,
    onBackClick: () -> Unit,
    onCardNumberChanged: (TextFieldValue) -> Unit,
    onExpireDateChanged: (TextFieldValue) -> Unit,
    onCvvChanged: (TextFieldValue) -> Unit,
    onRememberCardChanged: (Boolean) -> Unit,
    onPayClick: () -> Unit,
    changeSavedCard: (SavedCardUi) -> Unit,
    changeNewCard: () -> Unit,
    onDeleteCardClick: (SavedCardUi) -> Unit,
    onEditCardsClick: () -> Unit,
    retry: () -> Unit,
    snackbarHost: SnackbarHostState
) {
    Scaffold(
        topBar = { TitleBarWithNav(onNavBackClick = onBackClick, title = LocalAppStrings.current.cardMethodTitle) },
        snackbarHost = { AppSnackbarHost(snackbarHost) }
    ) { paddingValues ->
        PaymentScaffoldContent(
            paddingValues = paddingValues,
            state = state,
            onCardNumberChange = onCardNumberChanged,
            onExpireDateChange = onExpireDateChanged,
            onCvvChange = onCvvChanged,
            onToggleChange = onRememberCardChanged,
            onHeadingClick = changeNewCard,
            onRefresh = retry,
            onCardClick = onDeleteCardClick,
            onBack = changeNewCard,
            onRetry = onEditCardsClick,
            onDeleteCard = changeSavedCard,
            onPayClick = onPayClick
        )
    }
}
