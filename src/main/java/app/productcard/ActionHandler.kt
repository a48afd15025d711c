/*
 * Acts as one callback whose behaviour is chosen by caseIndex: first and second are context fixed
 * at construction, and p1 is the value each call delivers. Cases 0 and 1 and the fallback branch
 * react to ResultState updates: they record a viewed product, apply a review like optimistically,
 * or refresh a QR code. Cases 2 to 4 forward a checkbox value to basket or notification-settings
 * code. Every branch casts first, second and p1 with as, so the constructor arguments must match
 * the types that branch expects.
 */
package app.productcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.analytics.ReviewFormStartOrSettingsAction
import app.basket2.BasketActions
import app.basket2.BasketProductState
import app.basket4.CartState
import brisatec.SeldeNexAction
import app.brisatec.SeldeNexEffect
import brisatec.SeldeNexState
import brisatec.QrCodeState
import app.core2.ResultState
import logging.Logger2
import app.reviewlist.ui2.ReviewListViewModel
import app.range.Bounds
import app.ui.notificationSettings.NotificationSettingHolder
import app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel
import app.ui.qrcodebonuscard.StartTimerJob
import kotlinx.coroutines.launch
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import app.errors.ParsedError
import z1.a_2

/**
 * Implements (Any?) -> Unit so an instance can be passed wherever a plain lambda is expected; no
 * mutable state is kept between calls.
 */
class ActionHandler(
    val first: Any?,
    val caseIndex: Int,
    val second: Any?
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any caseIndex outside 0 to 4 falls to the else branch, the QR code handler.
        when(caseIndex) {
            0 -> {
                val bkId = first as String
                val chgId = second as String
                val it = p1 as  ResultState<Unit>
                when (it) {
                    is ResultState.Success -> {
                        Logger2.broadcaster
                            .debug("Добавили bkId = $bkId chgId = $chgId в историю просмотренных товаров")
                    }

                    is ResultState.Failure -> {
                        // The throwable is cast to ParsedError before logging, so any other
                        // Throwable type makes the cast throw a ClassCastException.
                        Logger2.broadcaster.error(it.throwable as ParsedError)
                    }

                    is ResultState.Loading -> {}
                }
            }
            1 -> {
                val review = first as ReviewUiModel
                val viewModel = second as ReviewListViewModel
                val it = p1 as ResultState<Bounds>
                // Loading, Success and Failure form an optimistic update: the change shows at
                // once, is replaced by server counts on success, and is rolled back to the
                // captured review on failure.
                when (it) {
                    is ResultState.Loading -> {
                        val currentIsLiked = review.isLiked
                        val currentReviewDislikesCount = review.dislikesCount
                        val currentReviewLikesCount = review.likesCount

                        // Toggles the like: with 10 likes and isLiked false the count becomes 11,
                        // and with isLiked true it drops to 9.
                        val updatedReviewLikesCount =
                            if (currentIsLiked) currentReviewLikesCount - 1 else currentReviewLikesCount + 1
                        // A like clears any dislike, so 3 dislikes with isDisliked true become 2;
                        // otherwise the count is unchanged.
                        val updatedReviewDislikesCount =
                            if (review.isDisliked) currentReviewDislikesCount - 1 else currentReviewDislikesCount

                        val updatedReview = review.copy(
                            likesCount = updatedReviewLikesCount,
                            dislikesCount = updatedReviewDislikesCount,
                            isLiked = !currentIsLiked,
                            isDisliked = false,
                            isLikeConfirmed = false,
                        )
                        viewModel.updateReview(updatedReview)
                    }

                    is ResultState.Success -> {
                        val result = it.value

                        // Counts come from the returned Bounds, with max as likes and min as
                        // dislikes. The flags are derived from the captured review, not the
                        // optimistic copy, so isLiked ends opposite to its value before the tap.
                        viewModel.updateReview(review.copy(likesCount = result.max, dislikesCount = result.min, isLiked = !review.isLiked, isDisliked = false, isLikeConfirmed = true))
                        viewModel.analytics.sendReviewLikeEvent(review.product?.bkId.orEmpty(), "profile")
                    }

                    is ResultState.Failure -> {
                        Logger2.broadcaster.error(it.throwable as ParsedError)
                        // Restores the review as it was before the optimistic Loading update.
                        viewModel.updateReview(review)
                    }
                }
            }
            2 -> {
                val actions = first as BasketActions
                val state = second as CartState.Content
                val checked = p1 as Boolean
                actions.onSelectAllCheckboxClick(state.availableProducts, checked)
            }
            3 -> {
                val state = first as NotificationSettingHolder
                val type = state.type
                val fragment = second as NotificationSettingsFragment
                val checked = p1 as Boolean
                // Only switching a setting on for the mobilepush type goes through the permission
                // path; other types, and any switch-off, go straight to onSettingToggled.
                if (checked) {
                    when (type) {
                        NotificationSettingHolder.Type.mobilepush -> {
                            val requestPermissions =
                                ReviewFormStartOrSettingsAction(1, fragment, state, checked)

                            // When the value returned for POST_NOTIFICATIONS equals
                            // PERMISSION_GRANTED, the action built above runs at once; otherwise
                            // the rationale flag decides.
                            if (a_2.a(
                                    fragment.requireContext(),
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                requestPermissions()
                            } else if (fragment.shouldShowRequestPermissionRationale(
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            ) {
                                fragment.viewModel.effects.a(
                                    NotificationSettingsEffect.StartLoading
                                )
                            } else {
                                // The runtime POST_NOTIFICATIONS request exists only from API 33
                                // (TIRAMISU), so older devices get the StartLoading effect instead
                                // of reaching permissionLauncher.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                    fragment.permissionLauncher.a(
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                else {
                                    fragment.viewModel.effects.a(
                                        NotificationSettingsEffect.StartLoading
                                    )
                                }
                            }
                        }

                        else ->
                            fragment.viewModel.onSettingToggled(checked, type)
                    }
                } else {
                    fragment.viewModel.onSettingToggled(checked, type)
                }
            }
            4 -> {
                val onCheckedChangeCallback = first as (String) -> Unit
                val basketState = second as BasketProductState
                val check = p1 as Boolean
                onCheckedChangeCallback(basketState.productId)
            }
            else -> {
                val cardState = first as SeldeNexState
                val viewModel = second as QrCodeSeldeNexViewModel
                val delivery = p1 as ResultState<String>
                val eventProcessor = viewModel.eventProcessor
                when (delivery) {
                    is ResultState.Loading -> {
                        // While the first load is still running nothing changes. On a refresh the
                        // screen keeps showing a value: the previously loaded QR code if there is
                        // one, else the card number.
                        if (cardState.qrCodeState is QrCodeState.FirstLoading) {
                            // do nothing
                        } else {
                            val qrCode =
                                (cardState.qrCodeState as? QrCodeState.QrCodeLoaded)?.qrCode
                            eventProcessor.process(
                                SeldeNexAction.QrCodeStateChanged(
                                    QrCodeState.QrCodeValue(qrCode ?: cardState.cardNumber)
                                )
                            )
                        }
                    }

                    is ResultState.Success -> {
                        val qrCode = delivery.value
                        eventProcessor.process(
                            SeldeNexAction.QrCodeStateChanged(
                                QrCodeState.QrCodeLoaded(qrCode),
                            )
                        )
                        // StartTimerJob is launched in viewModelScope, so it is cancelled along
                        // with the view model.
                        viewModel.viewModelScope.launch(block = StartTimerJob(viewModel, null))
                    }

                    is ResultState.Failure -> {
                        Logger2.broadcaster.error(delivery.throwable as ParsedError)
                        // A failed load switches to the cached QR code state and shows an error
                        // snackbar through the view model.
                        eventProcessor.process(
                            SeldeNexAction.QrCodeStateChanged(QrCodeState.QrCodeCached)
                        )
                        viewModel.sendEffects(SeldeNexEffect.ShowErrorSnackbar)
                    }
                }
            }
        }
    }
}
