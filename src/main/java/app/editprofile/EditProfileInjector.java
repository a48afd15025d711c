/*
 * Declares the single injection hook that supplies an EditProfileFragment with its dependencies.
 */
package app.editprofile;

import ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileFragment;

/**
 * Injector {@link EditProfileFragment}
 */
public interface EditProfileInjector {

    void inject(EditProfileFragment fragment);

}
