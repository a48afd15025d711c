package widgets

import io.reactivex.ObservableSource
import uimodel.WidgetUiModel

/**
 * Source of the widget library's data; VelsaVanViewModel.observeState wraps it as its stream.
 */
fun interface WidgetProvider : ObservableSource<WidgetUiModel>
