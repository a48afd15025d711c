/*
 * Exposes the shared shimmer modifier as a Modifier extension.
 */
package sid.sdk.ui.utils.extensions

import androidx.compose.ui.Modifier
import org.koin.generated.DefaultKy.shimmerModifier

fun Modifier.shimmerEffect(): Modifier =
    shimmerModifier()
