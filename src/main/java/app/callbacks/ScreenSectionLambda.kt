/*
 * Dispatches one of five two-argument callbacks chosen by kind, with target and extra supplying
 * the bound values. They are a catalog action button, a scroll step that tracks how much of an
 * animated value was applied, a clickable city label, an empty-state screen and a column of two
 * action buttons. The composable branches emit content only when the composer's check on the
 * changed flags passes, and otherwise skip to the end of the group. The column branch emits its
 * layout node by hand, so its start-node and end-node calls must stay paired.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import app.actions.ActionLambda
import app.category2.CategoryViewState
import app.components.StyledText
import app.compose.ApplierChecks
import app.compose.ColumnLayout
import app.compose.ComposeNodeUpdates
import app.compose.UiNode
import app.filter2.CityFilter
import app.gestures.ProductListActions
import app.lambdas.defaults.CatalogActions
import app.otp.EmptyStateScreens
import app.ui.lambdas.ComposeUtils
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.Typography
import com.google.android.gms.internal.measurement.j0_2
import kotlin.jvm.internal.Ref
import ru.galtano.mobile.ui.composables.primitive.MainButton
import ru.galtano.mobile.ui.composables.primitive.OutlineButton
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/** Two-argument callbacks (screen sections and a scroll step); [kind] selects the body. */
class ScreenSectionLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * Binds kind 3, so the empty-state screen gets this Modifier and onClick; the Int parameter is
     * ignored.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, unused: Int) : this(modifier, 3, onClick)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val actions = target as CatalogActions
            val content = extra as CategoryViewState.Content
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val color = composer.consume(LocalAppColors).tertiary
                // The button's background is the tertiary color from LocalAppColors, drawn with a
                // rectangle shape.
                val modifier = Modifier.background(color, RectangleShape)
                composer.consume(LocalAppStrings)
                PrimaryButton(modifier, AppStrings.catalogActionLabel, actions.onSearch, actions.onProductClick, content.productsListState.get(actions.onBack), 0L, 0L, composer, 0, 96)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            // Applies only the part of the animated value not yet consumed.
            val previous = target as Ref.FloatRef
            val scroller = extra as ProductListActions
            val value = p1 as Float
            // Example: previous 10 and value 25 give a delta of 15. If calculate consumes 12,
            // previous becomes 22, so the next value of 30 applies 8, which includes the 3 left
            // over.
            val delta = value - previous.element
            val consumed = scroller.density.calculate(delta)
            previous.element += consumed
            Unit
        }
        2 -> {
            val onCityClick = target as () -> Unit
            val state = extra as CityFilter.State
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                val padded = Modifier.padding(top = 2.dp)
                composer.consume(LocalAppDimens)
                val clipped = j0_2.j(padded, RoundedCornerShape(4.dp))
                // The click wrapper is recreated only when onCityClick changes or the slot is
                // still empty, so clickable sees the same instance across recompositions.
                val callbackChanged = composer.changed(onCityClick)
                var remembered = composer.rememberedValue()
                if (callbackChanged || remembered === Composer.Empty) {
                    remembered = ActionLambda(onCityClick, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                var cityName: String? = null
                val clickable = clipped.clickable(onClick = onClick)
                val selectedCity = state.selectedCity
                if (selectedCity != null) {
                    cityName = selectedCity.name
                }
                // Without a selected city the default label is shown.
                if (cityName == null) {
                    // Distinct group keys keep the default-label path and the named-city path as
                    // separate groups.
                    composer.startReplaceGroup(79916606)
                    composer.consume(LocalAppStrings)
                    cityName = AppStrings.defaultCityLabel
                } else {
                    composer.startReplaceGroup(79915025)
                }
                composer.endReplaceGroup()
                val style = Typography.linkText
                // The label uses the link style and the primary color and carries the clickable
                // modifier built from the padded one.
                StyledText(cityName, clickable, composer.consume(LocalAppColors).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 1572864, 65528)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            // The changed flags come from ComposeUtils.updateChangedFlags(1); p2 is not read.
            EmptyStateScreens.show(target as Modifier, extra as () -> Unit, p1 as Composer, ComposeUtils.updateChangedFlags(1))
            Unit
        }
        else -> {
            val onFirstAction = target as () -> Unit
            val onSecondAction = extra as () -> Unit
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.p(changed and 1, (changed and 3) != 2)) {
                // Column of two buttons, emitted as a layout node.
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val companion = Modifier
                val materialized = composer.materializeModifier(companion)
                val factory = UiNode.nodeFactory
                if (composer.applier == null) {
                    ApplierChecks.invalidApplier()
                }
                // When inserting, a new node is created from UiNode.nodeFactory; otherwise the
                // existing node is reused. In both cases endNode closes it after the buttons.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // The measure policy, the locals and the modifier are pushed to the node through
                // setters. The key hash is applied only when inserting or when the remembered
                // value differs from it.
                w1_2.b(UiNode.setMeasurePolicy, composer, measurePolicy)
                w1_2.b(UiNode.setLocalMap, composer, localMap)
                val setKeyHash = UiNode.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeNodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                w1_2.b(UiNode.setModifier, composer, materialized)
                // The first button has no bottom padding and the second adds 12.dp on top, so the
                // gap between them is 12.dp and the outer edges get 20.dp. Both buttons fill the
                // width on the tertiary background.
                val padding = 20.dp
                val firstModifier = companion.fillMaxWidth(1.0f)
                    .background(composer.consume(LocalAppColors).tertiary, RectangleShape)
                    .padding(start = padding, top = padding, end = padding)
                composer.consume(LocalAppStrings)
                MainButton(firstModifier, AppStrings.firstActionLabel, false, false, null, onFirstAction, composer, 0, 28)
                val secondModifier = companion.fillMaxWidth(1.0f)
                    .background(composer.consume(LocalAppColors).tertiary, RectangleShape)
                    .padding(start = padding, top = 12.dp, end = padding, bottom = padding)
                composer.consume(LocalAppStrings)
                // The second action is an outline button with onSecondAction as its click handler.
                OutlineButton(0, 12, composer, secondModifier, AppStrings.secondActionLabel, onSecondAction, false, false)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
