/*
 * Implements several callbacks whose behaviour depends on kind. apply either fails a check or maps
 * its input to a class name, and e applies a signed transfer curve. h reads a messaging
 * registration reply bundle and turns it into a token or an IOException. Companion helpers round
 * scaled floats and build strings around integers.
 */
package app.dispatch

import android.os.Bundle
import android.util.Log

import app.checkout.state.CheckResult

import com.google.crypto.tink.shaded.protobuf.k_2
import com.google.firebase.datatransport.TransportRegistrar

import io.reactivex.functions.Function

import java.io.IOException

class MessagingTokenFunction(val kind: Int) :
    Function<Any, Any>,
    O8.e_2,
    r9.d_2<Any?>,
    i8.a_2<Any?, Any?>,
    t0.i_2,
    q2.n_2.a_2<v2.b> {

    /**
     * Both secondary constructors set a kind other than 0, so apply returns the simple class name
     * of d() on the input.
     */
    constructor(ignored: ma.q_2) : this(6)
    constructor(ignored: v2.b.a_2, x: Int, y: Int) : this(9)
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> return CheckResult.Failed(0)
            else -> {
                return (o as I2.n_2).d().javaClass.simpleName
            }
        }
    }
    override fun invoke(listener: v2.b) {
        // This event needs no handling.
    }

    // sRGB transfer curve applied to the magnitude, keeping the sign of the input.
    override fun e(d: Double): Double {
    var d1 = if (d < 0.0) -d else d
    val d2: Double
    // At or above the threshold, the magnitude is raised to a power, offset and then scaled; below
    // it, the magnitude is only scaled. Copying the sign back makes negative inputs mirror
    // positive ones.
    if (d1 >= 0.0031308049535603718) {
        d1 = Math.pow(d1, 0.4166666666666667) - 0.05213270142180095
        d2 = 0.9478672985781991
    } else {
        d2 = 0.07739938080495357
    }
    return Math.copySign(d1 / d2, d)
}

    override fun g(container: r9.u_2): Any? {
        return TransportRegistrar.c(container)
    }

    override fun h(task: i8.i_2<Any?>): Any? {
        val extras = task.l() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in order, so a registration id wins even if an error is also present.
        // RST maps to INSTANCE_ID_RESET, and any other error text becomes the exception message. A
        // null result, or a bundle with none of these keys, ends as SERVICE_NOT_AVAILABLE.
        val registrationId = extras.getString("registration_id")
        if (registrationId != null) return registrationId
        val unregistered = extras.getString("unregistered")
        if (unregistered != null) return unregistered
        val error = extras.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    companion object {
    fun roundScaled(
        f: Float,
        f1: Float,
        f2: Float,
    ): Int {
        // For example, (1.5 + 0.5) * 2.25 = 4.5, and Math.round turns that into 5.
        return Math.round((f + f1) * f2)
    }

    fun computeTagSize(
        i: Int,
        i1: Int,
        i2: Int,
    ): Int {
        return k_2.V0(i) + i1 + i2
    }

    fun concatWithInt(
        i: Int,
        s: String,
        s1: String,
    ): String {
        val sb = StringBuilder(s)
        sb.append(i)
        sb.append(s1)
        return sb.toString()
    }

    fun buildString(
        i: Int,
        i1: Int,
        s: String,
        s1: String,
        s2: String,
    ): StringBuilder {
        // Returns the builder itself so callers can keep appending. For example, buildString(3, 4,
        // a, b, c) holds a3b4c.
        val sb = StringBuilder(s)
        sb.append(i)
        sb.append(s1)
        sb.append(i1)
        sb.append(s2)
        return sb
    }
}
}
