package org.koin.generated.DefaultKy

/**
 * AddELKCustomElementUseCase of ElkController (argument 15 of ElkControllerFactory). Nothing calls it
 * yet; like the other use-case holders it keeps the UI RAM storage the custom elements go to.
 */
class ScreenStateHolder(val uiRamStorage: UiRamStorage)
