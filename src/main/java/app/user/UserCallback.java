/*
 * Reacts to user-session results, with kind choosing the reaction. Kind 0 takes OAuthData: it
 * marks the session authorized, wipes cached and stored favorites, then starts a fresh favorites
 * fetch on the background scheduler. Any other kind takes UserInfoDomain: it saves it and stores
 * the discount card name when present. Both paths return Unit.
 */
package app.user;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain;
import ru.galtano.mobile.domain.user.model.UserInfoDomain;
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthData;

import favorites.FavoriteProductsRepository;

import rxfunctions.DefaultConsumers;
import rxobservers.ConsumerObserver;

import schedulers.AppSchedulers;

public final class UserCallback implements Function1 {
    public final UserInteractor userInteractor;
    /**
     * 0 selects the authorization path; any other value selects the user-info path.
     */
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        int currentKind = this.kind;
        UserInteractor userInteractor = this.userInteractor;
        switch (currentKind) {
            default: {
                UserInfoDomain userInfo = (UserInfoDomain)value;
                userInteractor.saveUserInfo(userInfo);
                LoyaltyInfoDomain loyaltyInfoDomain = userInfo.loyaltyInfoDomain;
                // Either a missing loyalty block or a null card name leaves the stored card id
                // unchanged.
                if (loyaltyInfoDomain != null) {
                    value = loyaltyInfoDomain.discountCardName;
                    if (value != null) {
                        userInteractor.seldeNexPreferencesProvider.sharedPreferences.edit().putString("BONUS_CARD_ID_PREFS_KEY", (String)value).apply();
                    }
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // The cast throws if the value is not OAuthData; the data is not read further.
        value = (OAuthData)value;
        userInteractor.sessionProvider.onAuthorized();
        FavoriteProductsRepository favorites = userInteractor.favoritesCacheCleaner;
        // The in-memory cache and the stored keys are cleared before the fetch starts, so nothing
        // from before authorization remains in either store.
        favorites.favoritesCache.clear();
        favorites.localStorage.preferences.sharedPreferences.edit().remove("FAVORITE_GOODS").remove("FAVORITE_COUNT").apply();
        Single single = favorites.fetchFavorites();
        Scheduler scheduler = AppSchedulers.background;
        // Both scheduler arguments are the background scheduler, and the observer uses
        // DefaultConsumers.empty and DefaultConsumers.error, so this path ignores the fetched
        // result.
        single.j(scheduler).h(scheduler).a(new ConsumerObserver<>(DefaultConsumers.empty, DefaultConsumers.error));
        return Unit.INSTANCE;
    }

    public UserCallback(UserInteractor userInteractor, int kind) {
        this.kind = kind;
        this.userInteractor = userInteractor;
    }
}
