@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.galtano.callbacks

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.filters.FilterListState
import app.filters.FiltersScreenActions
import kotlin.jvm.functions.Function3 as ComposableFunction3
import app.runtime.ComposeChecks
import app.ui.compose2.FilterSubmitBar
import app.ui.extensions.conditionalModifier
import app.ui.sizing.ArgumentsChecker
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize

/** Содержимое Scaffold экрана фильтров: список и нижняя панель */
class ScaffoldContentLambda(
    @JvmField val args: FilterListState.Content,
    @JvmField val uiModel: FiltersScreenActions,
    @JvmField val sheetState: MutableState<Any?>,
) : ComposableFunction3 {

    /**
     * scaffoldPaddings go to the outer Column, so both the list and the submit bar sit inside the
     * Scaffold paddings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scaffoldPaddings: Any?, comp: Any?, changed: Any?): Any? {
        val paddings = scaffoldPaddings as PaddingValues
        val composer = comp as Composer
        var flags = changed as Int
        // When the bits under mask 6 are clear, they are filled from composer.changed(paddings): 4 if it
        // returns true, else 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddings)) 4 else 2
        }
        // The body is skipped only when flags and 0x13 equals 18.
        if (((flags and 0x13) != 18 || !composer.skipping)) {
            // Column: создание узла и установка политики, локалей, хеша и модификатора
            val columnModifier = Modifier.padding(paddings)
            val columnPolicy = C.u_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val materializedColumn = composer.materialize(columnModifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposeChecks.failInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
            if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, setMeasurePolicy) }
            val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
            if (composer.inserting || composer.rememberedValue() != columnLocals) { composer.updateRememberedValue(columnLocals); composer.apply(columnLocals, setLocals) }
            val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ArgumentsChecker.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
            if (composer.inserting || composer.rememberedValue() != materializedColumn) { composer.updateRememberedValue(materializedColumn); composer.apply(materializedColumn, setModifier) }
            // This single listState is shared by the list and by FilterSubmitBar through
            // listState.d().
            val listState = E.Q_2.a(0, 3, composer)
            // Weight must be greater than zero. With the constant 1.0 this branch never runs.
            if (!(1.0f > 0.0)) {
                D.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set to true gives the Box all the Column height left over after
            // the unweighted submit bar.
            val element = LayoutWeightElement(1.0f, true)
            // Box с весом 1: список и накладка над нижней панелью
            val boxPolicy = C.j_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val materializedBox = composer.materialize(element)
            if (composer.applier == null) {
                ComposeChecks.failInvalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            if (composer.inserting || composer.rememberedValue() != boxPolicy) { composer.updateRememberedValue(boxPolicy); composer.apply(boxPolicy, setMeasurePolicy) }
            if (composer.inserting || composer.rememberedValue() != boxLocals) { composer.updateRememberedValue(boxLocals); composer.apply(boxLocals, setLocals) }
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ArgumentsChecker.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            if (composer.inserting || composer.rememberedValue() != materializedBox) { composer.updateRememberedValue(materializedBox); composer.apply(materializedBox, setModifier) }
            val content = args
            // The list content lambda is rebuilt when content or actions are reported changed, or
            // when composer.rememberedValue() returns Composer.Empty. Otherwise the previous FilterListLambda is
            // reused.
            val contentChanged = composer.changedInstance(content)
            val actions = uiModel
            val anyChanged = contentChanged or composer.changed(actions)
            var listContent = composer.rememberedValue()
            if (anyChanged || listContent === Composer.Empty) {
                listContent = FilterListLambda(content, actions, sheetState, 0)
                composer.updateRememberedValue(listContent)
            }
            E.f_2.b(null, listState, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 0, 509)
            // The overlay receives FooterModifierLambda only while content.isSubmitVisible is
            // true.
            C.j_2.a(
                conditionalModifier(
                    androidx.compose.foundation.layout.b.a.b(),
                    content.isSubmitVisible,
                    FooterModifierLambda(0)
                ),
                composer,
                0
            )
            composer.endNode()
            // The submit bar follows the weighted Box inside the Column, so it stays below the
            // list.
            FilterSubmitBar(
                content.isSubmitVisible,
                content.submitTitle,
                content.isSubmitEnabled,
                listState.d(),
                actions.onSubmit,
                composer,
                0
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
