package app.ui.lambdas3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions2.LazyLists
import app.alignment.Alignments
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.components.CertificateValueComponents
import app.certificate.components.ValueClickLambda
import app.certificate2.CertificateValue
import app.compose.NodeUpdates
import app.errors.ComposeErrors
import app.events.SelectLambda
import app.functions.TernaryFunction
import app.icons.DrawableIcons
import app.layouts.Arrangements
import app.layouts.ColumnPolicies
import app.layouts.RowPolicies
import app.nodes.UiNode
import app.numbers.NumberUtils
import app.product.ProductPage
import app.product.ProductSummary
import app.reviews.ReviewComponents
import app.shapes.CornerShapes
import app.ui.extensions.PriceFormatter
import app.ui.sizing.AppColors
import app.ui.sizing.AppColorsLocal
import app.ui.sizing.AppShapesLocal
import app.ui.sizing.AppStrings
import app.ui.sizing.AppStringsLocal
import app.ui.sizing.AppTypography as Typography
import app.ui.sizing.LocalAppTypography as TypographyLocal
import app.valuepicker.ValueItemsLambda
import app.widgets.Texts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

/**
 * Three-argument composable callback that runs one of several bodies, chosen by [kind], on the captured values.
 */
class ScreenLambda3(@JvmField val captureOne: Any?, @JvmField val captureTwo: Any?, @JvmField val captureThree: Any?, @JvmField val kind: Int) : TernaryFunction<Any?, Any?, Any?, Any?> {
    /**
     * The two callbacks are stored in swapped order: onOptionClick goes to captureTwo and
     * onCustomClick to captureThree, which is how kind 1 reads them back. Changing only one side
     * would swap the click targets.
     */
    constructor(value: CertificateValue, onCustomClick: Function1<*, *>, onOptionClick: Function1<*, *>) : this(value, onOptionClick, onCustomClick, 1)

    /**
     * p1 is never read. p2 must be the Composer and p3 the Int change flags, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = captureOne as CertificateCheckoutState
                val onDismiss = captureTwo as Function0<*>
                val onChange = captureThree as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val horizontal = 20f
                    CertificateValueComponents.ValueBlock((Modifier.padding(start = 0.0.dp, top = 32.dp, end = 0.0.dp, bottom = androidx.compose.ui.unit.Dp(horizontal))).padding(horizontal = androidx.compose.ui.unit.Dp(horizontal), vertical = 0.0.dp), state.certificateValue, onDismiss, onChange, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val value = captureOne as CertificateValue
                val onCustomClick = captureThree as Function1<*, *>
                val onOptionClick = captureTwo as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    composer.startReplaceGroup(-1771018247)
                    val custom = value.customValue
                    // Each fixed value gets one tile. Selected tiles use the accent background
                    // with onAccent text, and the rest use the surface background with accent
                    // text.
                    for (option in value.fixedValues) {
                        val background: Long
                        if (option.isSelected) {
                            composer.startReplaceGroup(-2000828879)
                            background = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2000749550)
                            background = (composer.consume(AppColorsLocal.local) as AppColors).surface()
                            composer.endReplaceGroup()
                        }
                        val textColor: Long
                        if (option.isSelected) {
                            composer.startReplaceGroup(-2000622481)
                            textColor = (composer.consume(AppColorsLocal.local) as AppColors).onAccent()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-2000541199)
                            textColor = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                            composer.endReplaceGroup()
                        }
                        composer.consume(AppShapesLocal.local)
                        val backgroundModifier = Modifier.background(androidx.compose.ui.graphics.Color(background.toULong()), CornerShapes.rounded(4))
                        // The select callback is rebuilt when onOptionClick or this option
                        // changed, or when the value read back is Composer.Empty, so each tile's
                        // click carries its own option.
                        val changedOption = composer.changed(onOptionClick) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (changedOption || onClick == Composer.Empty) {
                            onClick = SelectLambda(onOptionClick, 1, option)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickable = (backgroundModifier.clickable(onClick = onClick as () -> Unit)).padding(horizontal = 16.dp, vertical = 8.dp)
                        val label = PriceFormatter.format(option.value, 1)
                        composer.consume(TypographyLocal.local)
                        Texts.text(label, clickable, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.body, composer, 0,
                                0, 65528)
                    }
                    composer.endReplaceGroup()
                    // The custom tile follows the same colour rule as the fixed tiles, using the
                    // custom value's own selected flag.
                    val selected = custom.isSelected
                    val amount = custom.value
                    val background: Long
                    if (selected) {
                        composer.startReplaceGroup(934045151)
                        background = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(934116544)
                        background = (composer.consume(AppColorsLocal.local) as AppColors).surface()
                        composer.endReplaceGroup()
                    }
                    val textColor: Long
                    if (selected) {
                        composer.startReplaceGroup(934225757)
                        textColor = (composer.consume(AppColorsLocal.local) as AppColors).onAccent()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(934299103)
                        textColor = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                        composer.endReplaceGroup()
                    }
                    composer.consume(AppShapesLocal.local)
                    val backgroundModifier = Modifier.background(androidx.compose.ui.graphics.Color(background.toULong()), CornerShapes.rounded(4))
                    // The custom click callback is built from the whole CertificateValue and
                    // onCustomClick, not from a single option.
                    val changedCustom = composer.changed(onCustomClick) or composer.changedInstance(value)
                    var onClick = composer.rememberedValue()
                    if (changedCustom || onClick == Composer.Empty) {
                        onClick = ValueClickLambda(0, value, onCustomClick)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = backgroundModifier.clickable(onClick = onClick as () -> Unit)
                    val spacing = 16f
                    val padded = clickable.padding(horizontal = androidx.compose.ui.unit.Dp(spacing), vertical = 8.dp)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(padded)
                    val factory = UiNode.Setters.factory
                    // invalidApplier is called when applier returns null, before the row node is
                    // started.
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != rowPolicy) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, UiNode.Setters.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != locals) { composer.updateRememberedValue(locals); composer.apply(locals, UiNode.Setters.setLocals) }
                    val setKeyHash = UiNode.Setters.setKeyHash
                    // The key hash is written when inserting is true or when the value read back differs
                    // from keyHash, so an unchanged hash is not set again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, UiNode.Setters.setModifier) }
                    DrawableIcons.icon(null, Modifier.size(androidx.compose.ui.unit.Dp(spacing)), textColor, 2131231144, composer, 438, 0)
                    val label: String
                    // An amount of exactly 0 shows AppStrings.otherAmount instead of a formatted
                    // price. Any other amount, negative included, goes through PriceFormatter.
                    if (amount == 0) {
                        composer.startReplaceGroup(992879864)
                        composer.consume(AppStringsLocal.local)
                        label = AppStrings.otherAmount
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(992963192)
                        composer.endReplaceGroup()
                        label = PriceFormatter.format(amount, 1)
                    }
                    val labelModifier = Modifier.padding(start = 6.dp, top = 0.0.dp, end = 0.0.dp, bottom = 0.0.dp)
                    composer.consume(TypographyLocal.local)
                    Texts.text(label, labelModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.body, composer, 48,
                            0, 65528)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // values and current may be null. They are handed to ValueItemsLambda as they are.
                val values = captureOne as ArrayList<*>?
                val current = captureTwo as Double?
                val onSelect = captureThree as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val factory = UiNode.Setters.factory
                    if (composer.applier == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) { composer.updateRememberedValue(columnPolicy); composer.apply(columnPolicy, UiNode.Setters.setMeasurePolicy) }
                    if (composer.inserting || composer.rememberedValue() != locals) { composer.updateRememberedValue(locals); composer.apply(locals, UiNode.Setters.setLocals) }
                    val setKeyHash = UiNode.Setters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The column holds the section title followed by the lazy list of values.
                    if (composer.inserting || composer.rememberedValue() != materialized) { composer.updateRememberedValue(materialized); composer.apply(materialized, UiNode.Setters.setModifier) }
                    val titleModifier = (Modifier.padding(horizontal = 20.dp, vertical = 15.dp)).fillMaxWidth(1.0F)
                    composer.consume(AppStringsLocal.local)
                    val title = AppStrings.sectionTitle
                    composer.consume(TypographyLocal.local)
                    val style = Typography.title
                    Texts.text(title, titleModifier, (composer.consume(AppColorsLocal.local) as AppColors).accent(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 65528)
                    // The items lambda is rebuilt when the list, the current value or onSelect
                    // changed, or when the value read back is Composer.Empty.
                    val changedItems = composer.changedInstance(values) or composer.changed(current) or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (changedItems || content == Composer.Empty) {
                        content = ValueItemsLambda(values, current, onSelect, 0)
                        composer.updateRememberedValue(content)
                    }
                    LazyLists.column(null, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 511)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val modifier = captureOne as Modifier
                val summary = captureTwo as ProductSummary
                val page = captureThree as ProductPage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 0x11) != 16 || !composer.skipping)) {
                    val padded = modifier.padding(start = 0.0.dp, top = 24.dp, end = 0.0.dp, bottom = 0.0.dp)
                    // toInt() drops the fraction, so an average of 4.7 is passed as a rating of 4.
                    val rating = NumberUtils.orZero(summary.ratingInfo?.average).toInt()
                    ReviewComponents.ReviewsHeader(padded, page.reviews, rating, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
