/*
 * Draws a content block as a composable lambda over a ContainerScope: an avatar, a spacer, a
 * labeled field and, when suggestions exist, a spacer and a suggestion list. The constructor
 * captures the data, colours and callbacks. invoke passes them to each draw call together with the
 * composer and flag words built from rootTypography. The field's listener wraps both callbacks and
 * is cached in the composer between passes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.j0_2
import layout.ContainerScope

class UserInfoContent2(
    val data: String?,
    val staticField: Int?,
    val rootColorScheme: Long,
    val tertiaryColorScheme: String?,
    val rootTypography: Int,
    val subtitleTypography: String?,
    val secondaryOrSurfaceColorScheme: String?,
    val secondaryContainerColorScheme: String?,
    val labeledFieldContainer: Click,
    val onTextFieldValueChange: Function2<Any?, Any?, Any?>,
    val onAnnotatedStringClick: ELKUserInfo,
    val suggestions: List<Any?>
) : (ContainerScope, Composer, Int) -> Unit {
    override fun invoke(scope: ContainerScope, composer: Composer, changed: Int) {
        // The draw calls below run only when this check fails; otherwise composer.E() is the only
        // call made.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            // One padding value serves the avatar padding, the first spacer height and the field
            // padding.
            val padding = if (WindowSizeChecks.isCompact(composer)) Dimens.paddingCompact else Dimens.paddingDefault
            val modifier = androidx.compose.ui.Modifier
            // A null data draws the avatar with an empty string, and a null staticField falls back
            // to Dimens.avatarSize.
            UserAvatar.draw(
                data ?: "",
                compose.padding(modifier, padding, 0f, 2),
                staticField?.toFloat() ?: Dimens.avatarSize,
                null,
                0f,
                null,
                0f,
                null,
                rootColorScheme,
                tertiaryColorScheme,
                composer,
                (rootTypography shl 18) and 0xe000000,
                248
            )
            j0_2.d(composer, compose.height(modifier, padding))
            val fieldModifier = compose.padding(modifier, padding, 0f, 2)
            // reuse the remembered listener unless one of its inputs changed
            val invalid = composer.L(onTextFieldValueChange) or composer.L(onAnnotatedStringClick)
            // The listener is kept in the composer slot. An Composer.Empty value there is treated as
            // "not yet stored", so the listener is created on the first pass.
            var labeledFieldValue = composer.x()
            if (invalid || labeledFieldValue === Composer.Empty) {
                labeledFieldValue = SelectionListener(onTextFieldValueChange, onAnnotatedStringClick)
                composer.q(labeledFieldValue)
            }
            // The cast relies on the slot holding the SelectionListener stored above.
            LabeledField.draw(
                fieldModifier,
                subtitleTypography,
                secondaryOrSurfaceColorScheme,
                rootColorScheme,
                secondaryContainerColorScheme,
                labeledFieldContainer,
                labeledFieldValue as Function1<*, *>,
                composer,
                (rootTypography shl 3) and 0x1c00,
                0
            )
            // With an empty list, neither the Dimens.spacerHeight spacer nor the list is drawn, so
            // the field ends the block.
            if (suggestions.isNotEmpty()) {
                j0_2.d(composer, compose.height(modifier, Dimens.spacerHeight))
                SuggestionList.draw(
                    suggestions,
                    rootColorScheme,
                    onTextFieldValueChange,
                    composer,
                    ((rootTypography shr 3) and 0x70) or 8 or ((rootTypography shr 6) and 0x380)
                )
            }
        }
    }
}
