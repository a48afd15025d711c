/*
 * Builds a navigation bar with a back icon, a title and a clear-all action text; the caller
 * supplies whether the action is enabled and both click handlers.
 */
package app.ui.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction

@Composable
fun ClearableTopBar(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onClearAllClick: () -> Unit
) = NavBarWithAction(
    iconRes = R.drawable.ic_back,
    onIconClick = onBackClick,
    title = title,
    actionText = LocalAppStrings.current.clearAllLabel,
    actionEnabled = enabled,
    onActionClick = onClearAllClick,
    modifier = modifier
)
