/*
 * Serves as an Rx error handler for loading user info. It either rethrows the error or returns the
 * user saved in preferences, falling back to UserInfoDomain.EMPTY when none is stored.
 */
package app.user

import io.reactivex.functions.Function
import ru.galtano.mobile.domain.user.model.UserInfoDomain

class UserInfoFallback(val rethrowErrors: Boolean,
                       val userInfoSource: UserSessionRepository) : Function<Throwable, UserInfoDomain> {

    override fun apply(t: Throwable): UserInfoDomain {
        // при false ошибка пробрасывается дальше, иначе отдаётся сохранённый пользователь
        if (!rethrowErrors) {
            throw t
        }
        return userInfoSource.userPreferencesProvider.getUserInfo() ?: UserInfoDomain.EMPTY
    }
}
