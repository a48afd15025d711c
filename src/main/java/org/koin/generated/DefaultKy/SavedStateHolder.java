package org.koin.generated.DefaultKy;

import android.os.Bundle;

import androidx.lifecycle.G_2;

public final class SavedStateHolder extends G_2 {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    public Bundle savedState;
}
