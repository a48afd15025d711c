package routing

/**
 * Result routing handle that ScreenComponent hands to app.galtano.callbacks.FiltersViewModel; the
 * view model calls nothing on it (results go back through SharedFilterManager).
 */
class ResultRouter
