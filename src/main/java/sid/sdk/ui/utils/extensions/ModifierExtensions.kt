package sid.sdk.ui.utils.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.platform.U0_2

import org.koin.generated.DefaultKy.ll11llll

/**
 * An extension, so the effect can be chained onto any existing Modifier.
 */
fun Modifier.shimmerEffect(): Modifier =
    c_2.a(
        this,
        U0_2.a_6,
        ll11llll.do__2
    )
