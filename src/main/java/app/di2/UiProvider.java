package app.di2;

import app.gateway.response.SecondPointerAwaiter;

import dialog.DialogManager;

/**
 * In the shown implementations, createEventFactory builds a new TransformTracker per call.
 */
public interface UiProvider {
    DialogManager getDialogManager();

    SecondPointerAwaiter createEventFactory();
}
