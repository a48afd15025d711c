package app.profile.compose;

import app.base.BaseStateHolder;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileAction;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileEffect;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileModel;

import Yd.n_2;
import Yd.o_2;

/**
 * Adds nothing of its own; all five constructor arguments go to BaseStateHolder unchanged and in
 * the same order.
 */
public final class ProfileSectionState extends BaseStateHolder<ProfileAction, ProfileModel, ProfileState, ProfileEffect> {
    public ProfileSectionState(Object obj, n_2 function2, n_2 function22, o_2 composableFunction3, int i) {
        super(obj, function2, function22, composableFunction3, i);
    }
}
