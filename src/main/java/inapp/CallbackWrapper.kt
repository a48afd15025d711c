/*
 * Adapts one delegate object to several callback interfaces at once. Each override casts the
 * delegate to the type that method needs, so an instance only works for the interface that matches
 * the delegate it was built with. Any other call throws ClassCastException. The type code is read
 * only by apply.
 */
package inapp

import android.util.Log
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function

/**
 * Shared callback adapter; [type] selects the behaviour used by [apply].
 */
internal class CallbackWrapper(
    private val delegate: Any,
    private val type: Int,
) : OnInAppDismiss, Action, Function<Any, Any>, t0.i_2, fa.a_2.a_3, z2.x_2.f_2 {
    /**
     * Writes a debug line only when DEBUG (level 3) logging is enabled for that tag, then stores
     * the provider's value into the delegate's b.
     */
    override fun a(provider: fa.b) {
        val component = delegate as u9.c_2
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        component.b.set(provider.get() as u9.a_2)
    }
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        val function = delegate as (Any) -> Any
        // Type 3 runs the function for its side effect and returns true. Type 4 casts the result
        // to List, so a non-list throws. Any other code passes the result through unchanged.
        return when (type) {
            3 -> {
                function.invoke(t)
                true
            }
            4 -> function.invoke(t) as List<*>
            else -> function.invoke(t)
        }
    }
    /**
     * Returns 1 only when codecInfo.b equals format.n or the derived z2.x_2.b(format), and both c
     * and d accept the format. Otherwise it returns 0.
     */
    override fun b(t: Any): Int {
        val format = delegate as androidx.media3.common.a_2
        val codecInfo = t as z2.s_2
        val mimeType = codecInfo.b
        if (mimeType != format.n && mimeType != z2.x_2.b(format)) {
            return 0
        }
        return if (codecInfo.c(format, false) && codecInfo.d(format)) {
            1
        } else {
            0
        }
    }
    override fun e(value: Double): Double {
        val colorSpace = delegate as t0.o_2
        // Clamps the input to the range [e, f] before converting it. For example, with e=0 and
        // f=1, an input of 1.5 is passed on as 1.0.
        return colorSpace.n.e(value.coerceIn(colorSpace.e, colorSpace.f))
    }
    override fun onDismiss() {
        (delegate as InAppMessageController).inAppInteractor.onInAppDismissed()
    }
    override fun run() {
        val single: Single<*> = (delegate as app.checkout.rx.CheckoutActor).payloadSource.fetch().j(Cd.a_2.b)
        single.subscribe(app.checkout.rx.PayloadSuccessHandler(), app.checkout.rx.PayloadErrorHandler())
    }
}
