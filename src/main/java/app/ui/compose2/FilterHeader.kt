/*
 * Draws the filter screen's top bar through NavBarWithAction, using localized title and action
 * text from LocalAppStrings. The close icon calls onCloseClick and the action calls
 * onClearAllClick.
 */
package app.ui.compose2

import app.ui.sizing.LocalAppStrings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction

/**
 * Верхняя панель фильтров с заголовком, кнопкой действия и закрытием.
 */
object FilterHeader {

    @JvmStatic
    @Composable
    fun showHeader(
        modifier: Modifier,
        enabled: Boolean,
        onCloseClick: () -> Unit,
        onClearAllClick: () -> Unit,
    ) {
        // The enabled flag only controls the clear-all action; the close icon gets no enabled
        // argument here.
        NavBarWithAction(
            modifier = modifier,
            title = LocalAppStrings.current.filtersTitle,
            actionText = LocalAppStrings.current.clearAllTitle,
            actionEnabled = enabled,
            onIconClick = onCloseClick,
            onActionClick = onClearAllClick
        )
    }
}
