package app.dispatch

import app.core2.ResultState
import api.ApiResponse
import app.navigation4.SubscriptionType
import app.network.HttpErrorMapper
import notifications.PushSubscription
import app.product.ReviewMapper
import sytetra.ReviewPhotoRepository
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEvent
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel
import app.errors.ParsedError
import kotlin.jvm.functions.Function1

/**
 * Лямбда с одним аргументом; ветка выбирается по `kind`.
 */
class CaseFunction(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    constructor(viewModel: NotificationSettingsViewModel) : this(viewModel, 10) {
        val mobilepush = PushSubscription.Channel.mobilepush
    }

    override fun invoke(msg: Any?): Any? {
        // The kind fixes the expected classes of both target and msg, and a mismatch throws
        // ClassCastException. Any kind other than 10 takes the last branch, which expects a
        // ReviewPhotoRepository (kinds 0-9 and 11-17 had no caller and were dropped; kinds 1 and 14
        // stand in ZenriMexViewModel and reservationdetail's UpdateNotificationStatusCoroutine).
        return when (kind) {
            10 -> {
                val viewModel = target as NotificationSettingsViewModel
                val mobilepush = PushSubscription.Channel.mobilepush
                // Only an error reacts here. It shows the mapped message, turns the mobilepush
                // channel back off in the reducer and tracks the subscription as false. Loading
                // and Success change nothing.
                when (val resultState = msg as ResultState<*>) {
                    is ResultState.Error -> {
                        val parsedError = resultState.throwable as ParsedError
                        val message = HttpErrorMapper.messageOf(parsedError)
                        viewModel.postSingleEvents(
                            NotificationSettingsEffect.ShowErrorSnackbar(
                                message
                            )
                        )
                        viewModel.reducer.handleEvent(
                            NotificationSettingsEvent.TurnNotificationChannel(
                                false,
                                mobilepush
                            )
                        )
                        viewModel.tracker.trackSubscription(
                            SubscriptionType.NOTIFICATIONS,
                            false
                        )
                    }

                    is ResultState.Loading, is ResultState.Success -> Unit
                }
                Unit
            }

            else -> {
                val photoRepository = target as ReviewPhotoRepository
                val document = msg as ApiResponse<*>
                // When meta or its pagination is missing, total and totalPages are passed as null.
                // Null data returns null instead of a mapped result.
                val meta = document.meta?.get(Meta::class.java, photoRepository.appInfoProvider.moshi)
                (document.data as List<*>?)?.let {
                    ReviewMapper.mapToReviewResult(
                        it,
                        meta?.pagination?.total,
                        meta?.pagination?.totalPages
                    )
                }
            }
        }
    }
}
