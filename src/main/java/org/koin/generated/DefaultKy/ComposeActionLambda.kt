/*
 * Packages a labeled field's arguments as a composable lambda, so that invoking it with a Composer
 * draws the field through LabeledFieldComposables.DrawLabeledField.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.lambdas.ComposeUtils
import kotlin.Unit

class ComposeActionLambda(
    val modifier: Modifier,
    val label: String,
    val description: String,
    val id: Long,
    val tag: String,
    val style: Click,
    val onClick: (Int) -> Unit,
    val flags: Int,
    val changedFlags: Int,) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of flags is set before ComposeUtils.updateChangedFlags, so 4 becomes 5.
        LabeledFieldComposables.DrawLabeledField(modifier, label, description, id, tag, style, onClick, composer, ComposeUtils.updateChangedFlags(flags or 1), changedFlags,
        )
    }
}
