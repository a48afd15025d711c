package app.sellario.sheet

import app.theme.colors.SheetCallbacks

private suspend fun SheetStateCoroutine(sheetState: SheetCallbacks) {
    sheetState.stateHolder.awaitValue()
}
