/*
 * Holds a button's arguments and, each time it is invoked with a Composer, draws them again
 * through SelectableStyledText.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import app.ui.lambdas.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import androidx.compose.ui.text.style.TextAlign

/**
 * The fields keep the values from the first call so that each later invoke can repeat that call
 * with the same arguments.
 */
class ButtonBlockComposable(
    private val key: String,
    private val modifier: Modifier,
    private val textStyle: TextAlign?,
    private val color: Long,
    private val enabled: Boolean,
    private val onClick: Function1<Any?, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Отрисовывает стилизованную кнопку-текст с поддержкой переопределения свойств.
     *
     * @param composer компоновщик Compose
     * @param changed бит-маска изменений
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags, not from the changed parameter. Bit 1 is
        // set first (4 becomes 5), then the result goes through updateChangedFlags. defaultFlags
        // is passed on as stored.
        TextComposablesCalls.SelectableStyledText(
            key,
            modifier,
            textStyle,
            color,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
