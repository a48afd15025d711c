/*
 * Builds a LinkViewModel by resolving three singletons from one DependencyContainer. Each request
 * is logged under the DI CONTAINER tag just before it is resolved.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.LogSupport as LibraryLogger

/**
 * Фабрика LinkViewModel: каждая зависимость запрашивается из контейнера
 * с записью в лог.
 */
class ResolveDependenciesLambda(@JvmField val container: DependencyContainer) :
    Function0<LinkViewModel> {
  override fun invoke(): LinkViewModel {
    // Each log call comes before its lookup, so if a resolution throws, the last logged class is
    // the one that failed.
    val appTokenState: AppTokenState =
        run {
              LibraryLogger.i(
                  "Запрошена зависимость с добавлением в контейнер - ",
                  AppTokenState::class,
                  "DI CONTAINER",
                  null,
                  12
              )
              // Lookups run in the order AppTokenState, UiRamStorage, AppTokenController, and each
              // one passes the container itself as the context argument.
              container.getSingleton<AppTokenState>(context = container)
            }
    val uiRamStorage: UiRamStorage =
        run {
              LibraryLogger.i(
                  "Запрошена зависимость с добавлением в контейнер - ",
                  UiRamStorage::class,
                  "DI CONTAINER",
                  null,
                  12
              )
              container.getSingleton<UiRamStorage>(context = container)
            }
    val appTokenController: AppTokenController =
        run {
              LibraryLogger.i(
                  "Запрошена зависимость с добавлением в контейнер - ",
                  AppTokenController::class,
                  "DI CONTAINER",
                  null,
                  12
              )
              container.getSingleton<AppTokenController>(
                  context = container
              )
            }
    // The arguments are positional and must keep the LinkViewModel constructor order: state,
    // storage, controller.
    return LinkViewModel(
        appTokenState,
        uiRamStorage,
        appTokenController
    )
  }
}
