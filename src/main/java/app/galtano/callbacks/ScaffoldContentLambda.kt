/*
 * Builds the body of the filters screen scaffold. A column placed inside the scaffold padding
 * holds a box that takes the remaining height through LayoutWeightElement(1.0f, true), with
 * FilterSubmitBar below it. The box contains the list built by FilterListLambda from args, uiModel
 * and sheetState, plus an element whose modifier depends on isSubmitVisible. listState is obtained
 * once and shared by the list and the submit bar.
 */
package app.galtano.callbacks

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Modifier
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import kotlin.Function3 as ComposableFunction3
import app.runtime.ComposeChecks
import app.ui.compose2.FilterSubmitBar
import app.ui.extensions.conditionalModifier
import app.ui.sizing.ArgumentsChecker

/** Содержимое Scaffold экрана фильтров: список и нижняя панель */
class ScaffoldContentLambda(
    @JvmField val args: FilterListState.Content,
    @JvmField val uiModel: FiltersScreenActions,
    @JvmField val sheetState: MutableState,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {

    /**
     * scaffoldPaddings must be PaddingValues, comp a Composer and changed an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scaffoldPaddings: Any?, comp: Any?, changed: Any?): Any? {
        val paddings = scaffoldPaddings as PaddingValues
        val composer = comp as Composer
        var flags = changed as Int
        // This is the same flags rule used for padding elsewhere: with changed 0 and composer.L
        // false, flags becomes 2 and the body is emitted. A masked value of 18, for example
        // changed 18, makes the second argument of composer.p false and leads to composer.E.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.L(paddings)) 4 else 2
        }
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            // Column: создание узла и установка политики, локалей, хеша и модификатора
            val columnModifier = compose.padding(Modifier, paddings)
            val columnPolicy = app.ui.compose3.ItemTextCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.n()
            val materializedColumn = compose.materialize(composer, columnModifier)
            // The factory is obtained once and is reused for the box node, as are the setter
            // values fetched below.
            val factory = app.ui.compose3.ItemTextCalls.nodeConstructor()
            if (composer.j() == null) {
                ComposeChecks.failInvalidApplier()
            }
            composer.C()
            if (composer.f()) {
                composer.D(factory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = app.ui.compose3.ItemTextCalls.setMeasurePolicy()
            w1_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocals = app.ui.compose3.ItemTextCalls.setResolvedCompositionLocals()
            w1_2.b(setLocals, composer, columnLocals)
            val setHash = app.ui.compose3.ItemTextCalls.setCompositeKeyHash()
            if (composer.f() || composer.x() != columnHash) {
                ArgumentsChecker.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = app.ui.compose3.ItemTextCalls.setModifier()
            w1_2.b(setModifier, composer, materializedColumn)
            val listState = E.Q_2.a(0, 3, composer)
            if (!(1.0f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1.0 with fill set to true gives the box the column height left over by the
            // unweighted submit bar.
            val element = LayoutWeightElement(1.0f, true)
            // Box с весом 1: список и накладка над нижней панелью
            val boxPolicy = compose.LayoutCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val boxHash = composer.l().hashCode()
            val boxLocals = composer.n()
            val materializedBox = compose.materialize(composer, element)
            if (composer.j() == null) {
                ComposeChecks.failInvalidApplier()
            }
            composer.C()
            if (composer.f()) {
                composer.D(factory)
            } else {
                composer.o()
            }
            w1_2.b(setMeasurePolicy, composer, boxPolicy)
            w1_2.b(setLocals, composer, boxLocals)
            if (composer.f() || composer.x() != boxHash) {
                ArgumentsChecker.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            w1_2.b(setModifier, composer, materializedBox)
            val content = args
            // Kotlin's or evaluates both sides, so composer.z and composer.L are both called on
            // every pass. The list content is rebuilt as FilterListLambda(content, actions,
            // sheetState, 0) when either call reports true or when nothing is stored yet.
            // sheetState is not part of this check.
            val contentChanged = composer.z(content)
            val actions = uiModel
            val anyChanged = contentChanged or composer.L(actions)
            var listContent = composer.x()
            if (anyChanged || listContent === Composer.Empty) {
                listContent = FilterListLambda(content, actions, sheetState, 0)
                composer.q(listContent)
            }
            E.f_2.b(null, listState, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 0, 509)
            // isSubmitVisible is passed both to conditionalModifier with FooterModifierLambda(0)
            // and to FilterSubmitBar, so both read the same flag.
            C.j_2.a(
                conditionalModifier(
                    androidx.compose.foundation.layout.b.a.b(),
                    content.isSubmitVisible,
                    FooterModifierLambda(0)
                ),
                composer,
                0
            )
            // Closes the box; FilterSubmitBar then becomes the column's next child, and the final
            // composer.r closes the column.
            composer.r()
            // listState.d() gives the bar a value from the same listState that drives the list.
            FilterSubmitBar(
                content.isSubmitVisible,
                content.submitTitle,
                content.isSubmitEnabled,
                listState.d(),
                actions.onSubmit,
                composer,
                0
            )
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
