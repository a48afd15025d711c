package app.compose

import androidx.compose.ui.geometry.Offset
import app.dashboard.model.DomainBanner
import kotlin.jvm.internal.Ref

/**
 * Обработчик нажатия на баннер, передающий индекс и баннер в onItemClick.
 */
class DebouncedInvoker(
    val lastClickMs: Ref.LongRef,
    val onItemClick: Function1<Pair<Int, DomainBanner>, Unit>,
    val index: Int,
    val banner: DomainBanner
) : Function1<Offset, Unit> {
    override fun invoke(p0: Offset) {
        // Обработчик вызывается, только если с сохранённой отметки времени прошло меньше 300 мс
        if (System.currentTimeMillis() - lastClickMs.element < 300L) {
            onItemClick.invoke(Pair(index, banner))
        }
    }
}
