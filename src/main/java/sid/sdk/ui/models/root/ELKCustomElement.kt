package sid.sdk.ui.models.root

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.SIDPartnerColors

/**
 * A widget added by the partner (SID.ELK.addCustomElement): stored under [elementName], checked with
 * [filterCondition], converted with [entityConvertor], drawn by [content] or, while loading, [shimmer].
 */
class ELKCustomElement<T>(
    val elementName: String,
    val filterCondition: (T) -> Boolean,
    val shimmer: @Composable BoxScope.(Modifier) -> Unit,
    val entityConvertor: (ELKCustomElement<*>) -> T,
    val content: @Composable BoxScope.(T, SIDPartnerColors, Modifier, () -> Unit) -> Unit,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    override val type: String get() = elementName

    override val widgetName: String? get() = elementName

    /** Filled when the converted entity passes the partner's filter. */
    override fun isFill(): Boolean = filterCondition(entityConvertor(this))

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData =
        ELKCustomElement(elementName, filterCondition, shimmer, entityConvertor, content, load, loadLite, isLiteELK, widgets)
}
