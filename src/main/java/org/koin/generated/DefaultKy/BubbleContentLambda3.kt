/*
 * Holds every value needed to draw a user bubble and renders it when invoked as a composable: a
 * top-aligned row with the title text, a gap, and a column with the user's name and, if a phone
 * number is present, a phone row. Taps on the phone row reach the optional onPhoneChanged callback
 * through a remembered UserInfoMiniClickInvoker bound to userInfo, so the callback receives both
 * the user record and the Click.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Содержимое контейнера-пузырька с данными пользователя
 */
class BubbleContentLambda3(
                val title: String?,
                val color: Color,
                val textColor: Color?,
                val accentColor: Color?,
                val text: String?,
                val placeholder: String?,
                val placeholderColor: Color,
                val phoneNumber: String?,
                val iconColor: Color?,
                val secondaryText: String?,
                val isClickable: Boolean,
                val click: Click,
                val onPhoneChanged: ((ElkUserInfoMini, Click) -> Unit)?,
                val userInfo: ElkUserInfoMini
            ) {
                @Composable
                operator fun invoke(modifier: C.x_2) {
                    // тут заголовок и текст в пузырьке
                    Row(
                        modifier = Modifier.padding(
                            start = Dimens.m0,
                            top = Dimens.m0,
                            end = Dimens.i0,
                            bottom = Dimens.m0
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null title becomes an empty string, while the other colour and text
                        // arguments pass through unchanged, nulls included.
                        BubbleTexts.TitleText(
                            message = title ?: "",
                            containerColor = color,
                            textColor = textColor,
                            accentColor = accentColor,
                            messageText = text
                        )

                        // The gap after the title uses H0 when CompactLayout() returns true and K0
                        // otherwise.
                        Spacer(modifier = Modifier.width(
                            if (CompactLayout()) (
                                    Dimens.H0
                                    ) else (
                                    // в остальных случаях
                                    Dimens.K0
                                    )
                        ))
                        // тут имя пользователя
                        androidx.compose.foundation.layout.Column(
                            modifier = Modifier.weight(1f).align(
                                androidx.compose.ui.Alignment.CenterVertically
                            ),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Используем переданное имя или значение по умолчанию
                            val name = placeholder ?: "Пользователь"
                            
                            // Отображаем имя пользователя
                            TextComposables.BodyText(
                                text = name,
                                textColor = placeholderColor
                            )
                            
                            // With a null phoneNumber, neither the spacer nor the phone row is
                            // composed, so the name sits alone in the vertically centred column.
                            phoneNumber?.let { phone ->
                                Spacer(modifier = Modifier.height(Dimens.G0))
                                // Without an iconColor, the phone text falls back to the bubble
                                // container colour.
                                val phoneTextColor = iconColor ?: color
                                // isClickable and click pass through unchanged, while
                                // onPhoneChanged here is a one-argument Click handler rather than
                                // the raw two-argument callback.
                                PhoneTextRow.PhoneText(
                                    phoneNumber = phone,
                                    textColor = phoneTextColor,
                                    secondaryText = secondaryText,
                                    isClickable = isClickable,
                                    click = click,
                                    onPhoneChanged = remember(onPhoneChanged, userInfo) {
                                        // remember keyed on both the callback and userInfo keeps
                                        // the same invoker across recompositions and builds a new
                                        // one only when either key changes; with a null
                                        // onPhoneChanged the invoker does nothing when called.
                                        UserInfoMiniClickInvoker(onPhoneChanged, userInfo)
                                    }
                                )
                            }
                        }
                    }
                }
            
}
