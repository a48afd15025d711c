/*
 * Maps the filter sheet header onto NavBarWithAction, with a back arrow icon and a clear-all
 * action labelled from LocalAppStrings.
 */
package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction

/**
 * Заголовок листа фильтров: кнопка «назад», заголовок и сброс всех фильтров.
 */
@Composable
fun FilterHeaderBar(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onClearAllClick: () -> Unit,
) {
    // enabled is forwarded only as actionEnabled, so it governs the clear-all action and leaves
    // the back icon's callback as it is.
    NavBarWithAction(
        modifier = modifier,
        iconRes = R.drawable.ic_arrow_back,
        onIconClick = onBackClick,
        title = title,
        actionText = LocalAppStrings.current.clearAll,
        actionEnabled = enabled,
        onActionClick = onClearAllClick,
    )
}
