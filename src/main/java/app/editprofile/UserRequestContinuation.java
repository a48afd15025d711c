/*
 * Coroutine state object for a suspending user request on UserInfoViewModel. It keeps the resume
 * label and the last result, and provides a userInfo field the suspending code can use across
 * suspensions.
 */
package app.editprofile;

import ru.galtano.mobile.domain.user.model.UserInfoDomain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.galtano.mobile.ui.featureScreens.editProfile.EditProfileViewModel", f = "EditProfileViewModel.kt", l = {51, 55, 56}, m = "userRequest")
public final class UserRequestContinuation extends ContinuationImpl {
    public int label = 0;
    public final UserInfoViewModel owner;
    public Object result;
    public UserInfoDomain userInfo;

    public UserRequestContinuation(final UserInfoViewModel owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits, then re-enters
        // loadUserWithAddress with this same object.
        this.label |= 0x80000000;
        return owner.loadUserWithAddress(this);
    }
}
