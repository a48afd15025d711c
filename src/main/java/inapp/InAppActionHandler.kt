/*
 * Handles three kinds of callback in one class. The two constructor values are untyped and are
 * cast to different types depending on which interface method runs, so each caller must pass the
 * matching pair. onClick reports an in-app message click by its id. onComplete takes a review-info
 * task result and starts the review flow from the game fragment only while the game is Waiting or
 * Over. apply builds a FetchEligibleCampaigns request from project, device and install details,
 * sends it as a blocking call with a 30-second deadline, and clamps the expiry time in the
 * response.
 */
package inapp

import Sc.Q_2
import aa.N
import aa.P_2

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppClick

import com.google.android.play.core.review.ReviewInfo

import app.brinolio.GameState
import app.brinolio.GameStatus

import io.reactivex.functions.Function

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment

/**
 * Both properties are typed Any and cast on use, so a wrong pairing fails with ClassCastException
 * at the first cast in whichever method runs.
 */
class InAppActionHandler(
    val target: Any,
    val payload: Any
) : OnInAppClick, i8.d_2<ReviewInfo>, Function<Any, Any> {
    override fun onClick() {
        val context = target as InAppContext
        val type = payload as InAppType
        context.inAppSender.sendInAppClicked(type.inAppId)
    }

    override fun onComplete(task: i8.i_2<ReviewInfo>) {
        val gameState = target as GameState
        val fragment = payload as FlappyBirdGameFragment

        // When task.o() is false, reviewInfo is never read and only the message on the else branch
        // is logged.
        if (task.o()) {
            val reviewInfo = task.k()

            val status = gameState.status
            // Any status other than Waiting or Over logs that status and returns without using
            // reviewInfo.
            if (status != GameStatus.Waiting && status != GameStatus.Over) {
                fo.a_2.a.b("Запрос на баннер не отправлен, т.к игра в статусе $status")
                return
            }

            // The flow is tied to the fragment's activity, and requireActivity throws
            // IllegalStateException if the fragment is not attached.
            val flow = fragment.reviewManager.value.a(fragment.requireActivity(), reviewInfo)
            // The lambda passed here does nothing, so the outcome of the flow is not acted on.
            flow.c { }
        } else
            fo.a_2.a.b("Не удалось показать баннер с просьбой оценить")
    }

    /**
     * t must be a P_2 that supplies the installer id and the store value. The result is the
     * fetched response, with its expiry possibly replaced.
     */
    override fun apply(t: Any): Any {
        val context = target as N
        val requestContext = payload as Na.b
        val args = t as P_2

        val firebaseApp = context.e.b
        val dependencies = context.e

        B7.d_2.p("Fetching campaigns from service.")
        val installer = dependencies.d
        // If this call throws either of the two caught exception types, the stack trace is printed
        // and the fetch still goes on.
        try {
            e8.a_2.a(installer.a)
        } catch (e: n7.e_2) {
            e.printStackTrace()
        } catch (e: n7.f_2) {
            e.printStackTrace()
        }

        val client = dependencies.a.get()

        // Every field below is set with the same steps: l() on the builder, a static setter
        // applied to b_4 cast to the message type, and finally j() cast to that type.
        val request = Na.d_2.F().run {
            firebaseApp.a()
            val projectNumber = firebaseApp.c.e
            l()
            Na.d_2.A(b_4 as Na.d_2, projectNumber)

            val seenCampaigns = requestContext.B()
            l()
            Na.d_2.B(b_4 as Na.d_2, seenCampaigns)

            val deviceInfo = j9.a_2.E().run {
                val sdkVersion = "" + Build.VERSION.SDK_INT
                l()
                j9.a_2.C(
                    (b_4 as j9.a_2),
                    sdkVersion
                )

                val language = Locale.getDefault().toString()
                l()
                j9.a_2.D(
                    (b_4 as j9.a_2),
                    language
                )

                val tzid = TimeZone.getDefault().id
                l()
                j9.a_2.B(
                    (b_4 as j9.a_2),
                    tzid
                )

                // If the app is not able to identify the apps version, we should proceed with null
                val appVersion = try {
                    val packageManager = dependencies.c.packageManager
                    val packageName = dependencies.c.packageName
                    val info = packageManager.getPackageInfo(packageName, 0)
                    info.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
                    null
                }
                // isEmpty is true for null, so the !! runs only on a non-empty versionName. A
                // missing or empty version leaves the field unset.
                if (!TextUtils.isEmpty(appVersion)) {
                    l()
                    j9.a_2.A(
                        (b_4 as j9.a_2),
                        appVersion!!
                    )
                }

                j() as j9.a_2
            }
            l()
            Na.d_2.C(b_4 as Na.d_2, deviceInfo)

            val sdkInstallInfo = Na.c_2.D().run {
                firebaseApp.a()
                val appId = firebaseApp.c.b
                l()
                Na.c_2.A(
                    (b_4 as Na.c_2),
                    appId
                )

                val installerId = args.a()
                l()
                Na.c_2.B(
                    (b_4 as Na.c_2),
                    installerId
                )

                val store = args.b().a()
                l()
                Na.c_2.C(
                    (b_4 as Na.c_2),
                    store
                )

                j() as Na.c_2
            }
            l()
            Na.d_2.D(b_4 as Na.d_2, sdkInstallInfo)

            j() as Na.d_2
        }

        val stub = client.a
        val unit = TimeUnit.MILLISECONDS
        val channel = stub.a
        val callOptions = stub.b
        if (unit == null) {
            throw NullPointerException("units")
        }
        // 30000 ms converts to 30,000,000,000 ns for the deadline.
        val deadline = Sc.p_2(unit.toNanos(30000L))
        val deadlineOptionsBuilder = Sc.b.b(callOptions)
        deadlineOptionsBuilder.a = deadline
        val deadlineOptions = Sc.b(deadlineOptionsBuilder)
        Ce.G_2.m(channel, "channel")

        // The method descriptor is created once and shared
        var method = Na.f_2.a
        // The field is read again inside the lock, so a thread that waited on the lock reuses the
        // descriptor another thread built and does not replace it.
        if (method == null) {
            synchronized(Na.f_2::class.java) {
                method = Na.f_2.a
                if (method == null) {
                    val fullMethodName = Q_2.a(
                        "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                        "FetchEligibleCampaigns"
                    )
                    val requestMarshaller = Yc.b.a_2(Na.d_2.E())
                    val responseMarshaller = Yc.b.a_2(Na.e_2.B())
                    Na.f_2.a = Q_2(fullMethodName, requestMarshaller, responseMarshaller)
                    method = Na.f_2.a
                }
            }
        }

        val executor = Zc.c_2.d_2()
        // The call options carry the deadline, a BLOCKING marker and the executor, and the calling
        // thread drains that executor below.
        val blockingOptionsBuilder = Sc.b.b(deadlineOptions.c(Zc.c_2.c, Zc.c_2.c_3.BLOCKING))
        blockingOptionsBuilder.b = executor
        val call = channel.f(method, Sc.b(blockingOptionsBuilder))

        var interrupted = false
        val result = try {
            try {
                val future = Zc.c_2.b(call, request)
                // The calling thread runs executor work until the future completes. An interrupt
                // does not end the loop: it is passed to call.a with a message and is remembered.
                while (!future.isDone) {
                    try {
                        executor.a()
                    } catch (e: InterruptedException) {
                        interrupted = true
                        call.a("Thread interrupted", e)
                    }
                }
                executor.shutdown()
                Zc.c_2.c(future)
            } catch (e: RuntimeException) {
                Zc.c_2.a(call, e)
                throw NullPointerException()
            } catch (e: Error) {
                Zc.c_2.a(call, e)
                throw NullPointerException()
            }
        } finally {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here even if the call failed.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }

        val response = result as Na.e_2
        val expiryTime = response.C()
        val min = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(1)
        val max = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)
        // Any expiry earlier than one minute from now or later than three days from now becomes
        // now plus one day. For example, an expiry of 0, or of now plus five days, becomes now
        // plus 24 hours, while now plus two hours is returned unchanged.
        return if (expiryTime < min || expiryTime > max) {
            // The builder from response.q is given response through m, only the expiry is set on
            // it, and j() yields the message that is returned.
            val campaignsResponseCopy = response.q(com.google.protobuf.w_2.f_2.NEW_BUILDER) as Na.e_2.a_2
            campaignsResponseCopy.m(response)
            val expiryTime1 = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            campaignsResponseCopy.l()
            Na.e_2.A(campaignsResponseCopy.b_4 as Na.e_2, expiryTime1)
            campaignsResponseCopy.j() as Na.e_2
        } else {
            response
        }
    }
}
