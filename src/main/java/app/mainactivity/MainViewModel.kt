/*
 * Makes the main activity's view model reachable under app.mainactivity.
 */
package app.mainactivity

typealias MainViewModel = ru.galtano.mobile.ui.mainActivity.MainViewModel
