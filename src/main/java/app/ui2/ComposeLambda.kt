/*
 * A no-argument function whose action is chosen by kind and applied to target, cast to the type
 * that branch needs. Any kind other than 0, 1 or 2 takes the last branch, so a target of the wrong
 * type fails there with a ClassCastException.
 */
package app.ui2

import android.app.Activity
import app.actions2.ItemCallbacks
import app.di2.ListContentHost
import cloud.galvenor.mobile_sdk.inapp.data.validators.ImageLayerValidator
import cloud.galvenor.mobile_sdk.inapp.data.validators.SnackBarElementValidator
import cloud.galvenor.mobile_sdk.inapp.data.validators.SnackbarValidator
import java.lang.reflect.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComposeLambda(
    val target: Any,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = target as RippleNode
                node.currentEnabled.value = !node.currentEnabled.value
                Unit
            }
            1 -> {
                val logging = target as ItemCallbacks
                logging.compute()
            }
            2 -> {
                val verifier = target as Y3.e_2
                val extensionCallbackClass = try {
                    verifier.b.b()
                } catch (e: ClassNotFoundException) {
                    null
                } ?: return false
                val windowLayoutComponentClass =
                    verifier.a.loadClass("androidx.window.extensions.layout.WindowLayoutComponent")
                val addListenerMethod = windowLayoutComponentClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, extensionCallbackClass)
                val removeListenerMethod = windowLayoutComponentClass.getMethod("removeWindowLayoutInfoListener", extensionCallbackClass)
                // The result is true only when both listener methods found by getMethod are
                // public.
                Modifier.isPublic(addListenerMethod.modifiers) && Modifier.isPublic(removeListenerMethod.modifiers)
            }
            else -> {
                // Builds a new SnackbarValidator from a fresh ImageLayerValidator and the host's
                // inAppValidator value, which must be a SnackBarElementValidator.
                val host = target as ListContentHost
                SnackbarValidator(
                    ImageLayerValidator(),
                    host.inAppValidator.value as SnackBarElementValidator
                )
            }
        }
    }
}
