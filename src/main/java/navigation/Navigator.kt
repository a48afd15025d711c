package navigation

/**
 * Navigation handle that ScreenComponent hands to app.galtano.callbacks.FiltersViewModel; the view
 * model calls nothing on it (the filters screen navigates through its single events).
 */
class Navigator
