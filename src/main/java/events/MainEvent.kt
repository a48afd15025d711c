package events

/**
 * One-off events MainViewModel sends to MainActivity.
 */
sealed class MainEvent {
    class BottomBarVisibility(val isVisible: Boolean) : MainEvent()
}
