/*
 * Typed BaseStateHolder for the profile screen that fixes its action, model, state and effect
 * types and passes all five constructor arguments straight to the base class.
 */
package app.profile.compose;

import app.state.BaseStateHolder;

import ru.galtano.mobile.ui.featureScreens.profile.ProfileAction;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileEffect;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileSectionState extends BaseStateHolder<ProfileAction, ProfileModel, ProfileState, ProfileEffect> {
    public ProfileSectionState(Object obj, Function2 function2, Function2 function22, Function3 composableFunction3, int i) {
        super(obj, function2, function22, composableFunction3, i);
    }
}
