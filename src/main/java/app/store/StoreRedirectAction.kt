package app.store

/**
 * The store-redirect hook that ScreenComponent sets on every view model
 * (BaseViewModel.storeRedirectAction); no screen reads a member of it.
 */
class StoreRedirectAction
