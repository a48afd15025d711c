/*
 * Holds every argument of an ElkHeaderField call so Compose can rerun that call later as a
 * function of a Composer and an int.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class LabeledFieldContentLambda(
    val header: HeaderModel?,
    val modifier: Modifier,
    val enabled: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val onValueChange: Function1<String, Unit>,
    val onFocusChange: Function1<Boolean, Unit>,
    val onClick: Function0<Unit>,
    val onLongClick: Function0<Unit>,
    val changedFlags: Int,
    val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed2: Int) {
        // The stored changedFlags are ORed with 1 and passed through updateChangedFlags, while the
        // changed value given to invoke is ignored; changedFlags2 goes through unchanged.
        ElkHeaderField(
            header,
            modifier,
            enabled,
            content,
            onValueChange,
            onFocusChange,
            onClick,
            onLongClick,
            composer,
            updateChangedFlags(changedFlags or 0x1),
            changedFlags2
        )
    }
}
