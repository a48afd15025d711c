package app.profile.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.galtano.mobile.ui.featureScreens.profile.ProfileAction
import ru.galtano.mobile.ui.featureScreens.profile.ProfileViewModel

class ProfileAcceptAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a ProfileViewModel, or the cast throws. Each call sends OpenChangeLocation to
     * its event relay.
     */
    override fun invoke() {
        (receiver as ProfileViewModel).eventRelay.accept(
            ProfileAction.OpenChangeLocation
        )
    }

}
