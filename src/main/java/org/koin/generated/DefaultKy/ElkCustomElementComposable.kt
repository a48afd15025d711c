/*
 * Stores the arguments of one CustomElementContent call for an ELKCustomElement and repeats that
 * call each time it is invoked with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement

/**
 * Повторный вызов [CustomElementContent] для [ELKCustomElement] с сохранёнными аргументами.
 */
public class ElkCustomElementComposable(
    val element: ELKCustomElement<*>,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> SIDPartnerColors,
    val modifier: Modifier,
    val onLongClick: () -> Unit,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is not used; the stored changedBits are sent through updateChangedFlags
     * with bit 0 set, so 0 becomes 1 and 6 becomes 7, while defaultBits pass unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ElkCardCalls.CustomElementContent(
            element,
            onPrimaryClick,
            onSecondaryClick,
            modifier,
            onLongClick,
            composer,
            ComposeUtils.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
