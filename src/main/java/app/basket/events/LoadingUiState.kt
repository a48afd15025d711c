package app.basket.events

/**
 * State of the loading indicator LoadingStateHolder keeps; a null [type] means nothing is loading.
 */
data class LoadingUiState(val type: LoadingType?)
