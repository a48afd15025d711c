/*
 * Callback interface that receives a ProfileFragment through onProfileBound.
 */
package app.profile.compose;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;

public interface ProfileFragmentCallback {
    void onProfileBound(ProfileFragment fragment);
}
