/*
 * ViewModel carrying one Bundle field, which is kept across configuration changes together with
 * the ViewModel.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

public final class SavedStateHolder extends ViewModel {
    public Bundle savedState;
}
