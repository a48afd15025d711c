package app.ui.lambdas3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions2.LazyLists
import app.alignment.Alignments
import app.certificate.checkout.CertificateCheckoutState
import app.certificate.components.CertificateValueComponents
import app.certificate2.CertificateValue
import app.compose.NodeUpdates
import app.errors.ComposeErrors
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
import app.ui.sizing.TypographyLocal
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
