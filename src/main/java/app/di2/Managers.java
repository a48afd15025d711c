/*
 * Declares accessors for the token, clipboard and URL managers.
 */
package app.di2;

import inapp.ClipboardManager;
import inapp.TokenManager;
import inapp.UrlManager;

public interface Managers {
    TokenManager getTokenManager();

    ClipboardManager getClipboardManager();

    UrlManager getUrlManager();
}
