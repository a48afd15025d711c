package ru.galtano.mobile.ui.featureScreens.debug.velsaVan

import androidx.lifecycle.SavedStateHandle

import io.reactivex.Observable

import ui.BaseViewModel

import widgets.WidgetProvider

import uimodel.WidgetUiModel

/**
 * Вью-модель библиотеки виджетов.
 */
class VelsaVanViewModel(
    savedState: SavedStateHandle,
    private val widgetProvider: WidgetProvider,
) : BaseViewModel<VelsaVanState>(savedState) {

    /**
     * Функция возвращает поток с данными для библиотеки виджетов.
     */
    fun observeState(): Observable<WidgetUiModel> {
        // The whole stream is whatever Observable.wrap builds from widgetProvider; savedState is only
        // handed to the base class here.
        return Observable.wrap(widgetProvider)
    }

    /** The debug screen's "hello crash" button: throws, so crash reporting can be checked. */
    fun onCrashClick() {
        throw RuntimeException("hello crash")
    }
}
