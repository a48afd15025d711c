/*
 * Sends a three-argument composable call to one of four bodies, chosen by kind. The Composer
 * arrives as the second argument and the changed flags as the third; no branch reads the first
 * argument. Kind 0 lays out the certificate value block from a checkout state. Kind 1 draws the
 * fixed amount options, followed by a custom-amount row. Kind 2 draws a titled column holding a
 * lazy list of values, and any other kind draws a reviews header from a product summary and page.
 * Every body first passes the flags to composer.p and calls composer.E instead of drawing when
 * that returns false.
 */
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
import app.ui.sizing.ColorsLocal as AppColorsLocal
import app.ui.sizing.ShapesLocal as AppShapesLocal
import app.ui.sizing.AppStrings
import app.ui.sizing.StringsLocal as AppStringsLocal
import app.ui.sizing.Typography
import app.ui.sizing.TypographyLocal
import app.valuepicker.ValueItemsLambda
import app.widgets.Texts

/**
 * Three-argument composable callback that runs one of several bodies, chosen by [kind], on the captured values.
 */
class ScreenLambda3(@JvmField val captureOne: Any?, @JvmField val captureTwo: Any?, @JvmField val captureThree: Any?, @JvmField val kind: Int) : TernaryFunction<Any?, Any?, Any?, Any?> {
    /**
     * Takes the custom handler before the option handler but stores them swapped: captureTwo holds
     * onOptionClick and captureThree holds onCustomClick, which is the order kind 1 reads them
     * back in. This constructor always selects kind 1.
     */
    constructor(value: CertificateValue, onCustomClick: Function1<*, *>, onOptionClick: Function1<*, *>) : this(value, onOptionClick, onCustomClick, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val state = captureOne as CertificateCheckoutState
                val onDismiss = captureTwo as Function0<*>
                val onChange = captureThree as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Passes bit 0 of the flags, and whether bits 0 and 4 differ from bit 4 alone. For
                // example, changed = 16 gives 16 and 0x11 = 16, so the second argument is false;
                // changed = 17 gives 17, so it is true.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val horizontal = 20f
                    // The same horizontal value of 20 goes to both the inner and the outer
                    // modifier call, so changing the variable keeps both in step. The block
                    // receives state.certificateValue and both captured callbacks unchanged.
                    CertificateValueComponents.ValueBlock(androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.j(Modifier,
                            0.0F, 32f, 0.0F, horizontal, 5), horizontal, 0.0F, 2), state.certificateValue, onDismiss, onChange, composer, 6)
                } else {
                    composer.E()
                }
                return Unit
            }
            1 -> {
                val value = captureOne as CertificateValue
                val onCustomClick = captureThree as Function1<*, *>
                val onOptionClick = captureTwo as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Every M call in this branch is followed by a G call in the same branch,
                    // including the empty pair for a non-zero custom amount. The outer M opened
                    // here is closed by the G after the loop.
                    composer.M(-1771018247)
                    val custom = value.customValue
                    // Options are drawn in fixedValues order. A selected option gets an accent
                    // background with onAccent text; any other option gets a surface background
                    // with accent text. The colours are read from the colours local separately for
                    // each option.
                    for (option in value.fixedValues) {
                        val background: Long
                        if (option.isSelected) {
                            composer.M(-2000828879)
                            background = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                            composer.G()
                        } else {
                            composer.M(-2000749550)
                            background = (composer.consume(AppColorsLocal.local) as AppColors).surface()
                            composer.G()
                        }
                        val textColor: Long
                        if (option.isSelected) {
                            composer.M(-2000622481)
                            textColor = (composer.consume(AppColorsLocal.local) as AppColors).onAccent()
                            composer.G()
                        } else {
                            composer.M(-2000541199)
                            textColor = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                            composer.G()
                        }
                        composer.consume(AppShapesLocal.local)
                        val backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, background, CornerShapes.rounded(4))
                        // Using or rather than || means both L calls run on every pass. The
                        // SelectLambda is rebuilt when either call reports a change or the slot
                        // read by x holds Composer.Empty; otherwise the stored lambda, bound to
                        // this option, is reused.
                        val changedOption = composer.L(onOptionClick) or composer.L(option)
                        var onClick = composer.x()
                        if (changedOption || onClick == Composer.Empty) {
                            onClick = SelectLambda(onOptionClick, 1, option)
                            composer.q(onClick)
                        }
                        val clickable = androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.c_2.d(15,
                                backgroundModifier, null, onClick as Function0<*>), 16f, 8f)
                        val label = PriceFormatter.format(option.value, 1)
                        composer.consume(TypographyLocal.local)
                        Texts.text(label, clickable, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.body, composer, 0,
                                0, 65528)
                    }
                    composer.G()
                    // The custom row follows the same colour rule as the fixed options. Its click
                    // lambda, however, captures the whole CertificateValue together with
                    // onCustomClick rather than a single option.
                    val selected = custom.isSelected
                    val amount = custom.value
                    val background: Long
                    if (selected) {
                        composer.M(934045151)
                        background = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                        composer.G()
                    } else {
                        composer.M(934116544)
                        background = (composer.consume(AppColorsLocal.local) as AppColors).surface()
                        composer.G()
                    }
                    val textColor: Long
                    if (selected) {
                        composer.M(934225757)
                        textColor = (composer.consume(AppColorsLocal.local) as AppColors).onAccent()
                        composer.G()
                    } else {
                        composer.M(934299103)
                        textColor = (composer.consume(AppColorsLocal.local) as AppColors).accent()
                        composer.G()
                    }
                    composer.consume(AppShapesLocal.local)
                    val backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, background, CornerShapes.rounded(4))
                    // The value is checked here with z, whereas the per-option check above uses L
                    // for the option.
                    val changedCustom = composer.L(onCustomClick) or composer.z(value)
                    var onClick = composer.x()
                    if (changedCustom || onClick == Composer.Empty) {
                        onClick = ValueClickLambda(0, value, onCustomClick)
                        composer.q(onClick)
                    }
                    val clickable = androidx.compose.foundation.c_2.d(15, backgroundModifier, null, onClick as Function0<*>)
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.f_2.g(clickable, spacing, 8f)
                    // The row node is emitted by hand. First the measure policy, the keyHash from
                    // l, the locals from n and the materialised padded modifier are computed.
                    // Next, invalidApplier runs if j returns null, then C is called, then D with
                    // the factory if f is true or o otherwise. The setters follow, then the icon
                    // and label children, and r closes the row at the end of the branch.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, Alignments.Defaults.centerVertically, composer, 48)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, padded)
                    val factory = UiNode.Setters.factory
                    if (composer.j() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setLocals, composer, locals)
                    val setKeyHash = UiNode.Setters.setKeyHash
                    // The key hash setter runs only when f is true or the value read by x differs
                    // from keyHash, so an unchanged hash skips it.
                    if (composer.f() || composer.x() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setModifier, composer, materialized)
                    // The icon takes the same colour as the label text and receives spacing, the
                    // same 16 that pads the clickable row.
                    DrawableIcons.icon(null, androidx.compose.foundation.layout.g_2.n(Modifier, spacing), textColor, 2131231144, composer, 438, 0)
                    val label: String
                    // A custom amount of 0 shows the otherAmount string, read after consuming the
                    // strings local. A non-zero amount such as 500 is passed to
                    // PriceFormatter.format(500, 1), the same call the fixed options use.
                    if (amount == 0) {
                        composer.M(992879864)
                        composer.consume(AppStringsLocal.local)
                        label = AppStrings.otherAmount
                        composer.G()
                    } else {
                        composer.M(992963192)
                        composer.G()
                        label = PriceFormatter.format(amount, 1)
                    }
                    val labelModifier = androidx.compose.foundation.layout.f_2.j(Modifier, 6f, 0.0F, 0.0F, 0.0F,
                            14)
                    composer.consume(TypographyLocal.local)
                    Texts.text(label, labelModifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.body, composer, 48,
                            0, 65528)
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            2 -> {
                // values may be null. It is passed unchanged to the z check and to
                // ValueItemsLambda along with current and onSelect.
                val values = captureOne as ArrayList<*>?
                val current = captureTwo as Double?
                val onSelect = captureThree as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // Follows the same hand-emitted node sequence as the custom row in kind 1,
                    // here with a column policy and the bare Modifier.
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
                    val keyHash = composer.l().hashCode()
                    val locals = composer.n()
                    val materialized = androidx.compose.ui.c_2.c(composer, Modifier)
                    val factory = UiNode.Setters.factory
                    if (composer.j() == null) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(factory)
                    } else {
                        composer.o()
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setMeasurePolicy, composer, columnPolicy)
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setLocals, composer, locals)
                    val setKeyHash = UiNode.Setters.setKeyHash
                    if (composer.f() || composer.x() != keyHash) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.w1_2.b(UiNode.Setters.setModifier, composer, materialized)
                    val titleModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.f_2.g(Modifier,
                            20f, 15f), 1.0F)
                    composer.consume(AppStringsLocal.local)
                    // The title uses title typography in the accent colour. It is emitted before
                    // the lazy list inside the same column node, so it appears above the list.
                    val title = AppStrings.sectionTitle
                    composer.consume(TypographyLocal.local)
                    val style = Typography.title
                    Texts.text(title, titleModifier, (composer.consume(AppColorsLocal.local) as AppColors).accent(), 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 65528)
                    // The item content is rebuilt when values (checked with z), current or
                    // onSelect reports a change, or when the slot holds Composer.Empty. Otherwise
                    // the stored ValueItemsLambda is passed on to LazyLists.column.
                    val changedItems = composer.z(values) or composer.L(current) or composer.L(onSelect)
                    var content = composer.x()
                    if (changedItems || content == Composer.Empty) {
                        content = ValueItemsLambda(values, current, onSelect, 0)
                        composer.q(content)
                    }
                    LazyLists.column(null, null, null, null, null, null, false, null, content as Function1<*, *>, composer, 0, 511)
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends up here and expects a Modifier, a
                // ProductSummary and a ProductPage, in that order.
                val modifier = captureOne as Modifier
                val summary = captureTwo as ProductSummary
                val page = captureThree as ProductPage
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    val padded = androidx.compose.foundation.layout.f_2.j(modifier, 0.0F, 24f, 0.0F, 0.0F,
                            13)
                    // A null ratingInfo makes the safe call pass null to orZero. toInt drops the
                    // fraction, so an average of 4.7 reaches ReviewsHeader as a rating of 4.
                    val rating = NumberUtils.orZero(summary.ratingInfo?.average).toInt()
                    ReviewComponents.ReviewsHeader(padded, page.reviews, rating, composer, 6)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
