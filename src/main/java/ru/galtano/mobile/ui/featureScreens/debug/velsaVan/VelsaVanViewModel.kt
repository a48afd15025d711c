package ru.galtano.mobile.ui.featureScreens.debug.velsaVan

import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle

import io.reactivex.Observable

import base.BaseViewModel

import widgets.WidgetProvider
import widgets.WidgetState

import uimodel.WidgetUiModel

/**
 * Вью-модель библиотеки виджетов.
 */
class VelsaVanViewModel(
    savedState: SavedStateHandle,
    private val widgetProvider: WidgetProvider,
) : BaseViewModel<VelsaVanState, WidgetState, WidgetUiModel>(savedState) {

    /**
     * Функция возвращает поток с данными для библиотеки виджетов.
     */
    override fun observeState(): Observable<WidgetUiModel> {
        // The whole stream is whatever a0_2.p builds from widgetProvider; savedState is only
        // handed to the base class here.
        return a0_2.p(widgetProvider)
    }
}
