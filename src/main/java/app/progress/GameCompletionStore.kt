/*
 * Opens a private SharedPreferences file named IS_GAME_COMPLETED_FILE_NAME from the context of the
 * given headers provider, and keeps a CompositeDisposable for subscriptions.
 */
package app.progress

import android.content.Context
import android.content.SharedPreferences

import app.user.RequiredHeadersProvider
import storage.UserInfoStorage
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class GameCompletionStore(
    val appInfoRepository: RequiredHeadersProvider,
    val userPreferencesProvider: UserInfoStorage
) {

    val tracker = DisposableBag()

    val prefs: SharedPreferences =
        appInfoRepository.context.getSharedPreferences(
            "IS_GAME_COMPLETED_FILE_NAME",
            Context.MODE_PRIVATE
        )
}
