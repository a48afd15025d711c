package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.j0_2
import sid.sdk.ui.utils.extensions.shimmerEffect

internal object BubbleContainerContent2 {
    @Composable
    operator fun C.x_2.invoke() {
        Row(
            modifier = compose.fillMaxWidth(Modifier, 1F)
                .padding(Dimens.padding, Dimens.padding, Dimens.paddingEnd, Dimens.padding),
            horizontalArrangement = C.e_2.a_2.c
        ) {
            // Both shimmer placeholders, this one and the alternate-sized one below, share
            // Dimens.cornerRadius.
            j0_2.d(
                j0_2.j(compose.width(compose.height(Modifier, Dimens.width), Dimens.height), J.f_2.a(Dimens.cornerRadius))
                    .shimmerEffect()
            )
            Row {
                j0_2.d(
                    j0_2.j(compose.width(compose.height(Modifier, Dimens.widthAlt), Dimens.heightAlt), J.f_2.a(Dimens.cornerRadius))
                        .shimmerEffect()
                )
                RowIndicator(true)
            }
        }
        // Emitted after the outer Row as its sibling, not inside it.
        Separator()
    }
}
