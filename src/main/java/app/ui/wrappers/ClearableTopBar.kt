package app.ui.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.NavBarWithAction

/**
 * enabled is passed only to the clear-all end action; the back icon stays clickable regardless.
 */
@Composable
fun ClearableTopBar(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onClearAllClick: () -> Unit
) = NavBarWithAction(
    start = R.drawable.ic_back,
    onBackClick = onBackClick,
    title = title,
    end = LocalAppStrings.current.clearAllLabel,
    isEndInteractionEnabled = enabled,
    onEndClick = onClearAllClick,
    modifier = modifier
)
