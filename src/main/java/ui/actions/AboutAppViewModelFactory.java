/*
 * A static factory that passes the headers provider, the session repository and the saved state
 * handle straight to the AboutAppViewModel constructor, returning a new view model on each call.
 */
package ui.actions;

import androidx.lifecycle.SavedStateHandle;

import listeners.ChromeTabListener;

import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppViewModel;

import app.user.RequiredHeadersProvider;
import app.user.UserSessionRepository;

public final class AboutAppViewModelFactory implements ChromeTabListener {
    public static AboutAppViewModel create(RequiredHeadersProvider requiredHeadersProvider, UserSessionRepository userSessionRepository, SavedStateHandle handle) {
        return new AboutAppViewModel(requiredHeadersProvider, userSessionRepository, handle);
    }
}
