/*
 * Wraps the back-arrow drawable in an icon button that calls the given handler when tapped.
 */
package app.ui.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.galtano.mobile.R

/** The top bars' back arrow. */
@Composable
fun BackNavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // With a null content description the arrow is treated as decorative and gets no spoken
        // label.
        Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
    }
}
