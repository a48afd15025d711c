package app.user

import io.reactivex.Single
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData

/**
 * The OAuth sign-in's user check (FunctionDispatcher kind 3): the user fetched with the new token,
 * already saved by fetchUserInfo, is passed on.
 */
fun UserSessionRepository.authCheckPrivate(userInfo: UserInfoDomain): Single<UserInfoDomain> = Single.just(userInfo)

/** An error of that sign-in's user fetch or check stays the sign-in's error. */
fun fetchAuthError(throwable: Throwable, authData: OAuthData): Single<UserInfoDomain> = Single.error(throwable)
