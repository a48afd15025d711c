package uimodel

/**
 * One state of the widget library screen, as VelsaVanViewModel.observeState emits it.
 */
class WidgetUiModel
