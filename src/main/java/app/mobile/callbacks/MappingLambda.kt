/*
 * Groups paging, basket, locale, availability and error-reporting callbacks behind one Function1
 * selected by caseId. Several caseIds only return Unit, and so does the else branch, so an unknown
 * caseId does nothing rather than failing. Branch 0 is the last mapping step of the favourites
 * request built in TwoArgLambda.
 */
package app.mobile.callbacks

import android.util.Log
import java.util.Locale
import ru.galtano.mobile.model.remoteDataModels.basket.BasketDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductAvailabilityDto
import app.core2.CrashReporter
import app.basket.BasketMapper
import paging2.PagingRequestResult
import app.catalog.basket.BasketHolder
import domain.IntPair

class MappingLambda(val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(obj: Any?): Any? {
        val p = obj
        when (caseId) {
            0 -> {
                // Wraps the page items in PagingRequestResult with null as its second field.
                return PagingRequestResult(p as List<*>, null)
            }
            1 -> {
                return (p as BasketHolder).value
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                return (p as String)
                    .let {
                        Locale.forLanguageTag(it).let {
                            // Locale.forLanguageTag does not throw on a malformed tag; it yields a
                            // locale whose tag reads und, which is why the round-tripped tag is
                            // checked. For example "en_US" resolves to und and is logged, while
                            // "en-US" passes. The locale reaches c1.a_2 either way.
                            if (it.toLanguageTag() == "und") {
                                Log.e(
                                    "Locale",
                                    "The language tag " +
                                        p +
                                        " is not well-formed. Locale is resolved" +
                                        " to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.",
                                )
                            }
                            it
                        }
                    }.let {
                        c1.a_2(it)
                    }
            }
            5 -> {
                // A null body makes this branch return null instead of calling BasketMapper.
                return ((p as Gd.a_2<*>).a as BasketDto?)?.let {
                    BasketMapper.toBasketDomain(it)
                }
            }
            6 -> {
                return Unit
            }
            7 -> {
                // Records the throwable with a fixed message about failing to load the
                // unread-notification count, then returns Unit, so the error goes no further.
                CrashReporter.recordError(
                    p as Throwable,
                    "Не смогли получить количество нечитанных уведомлений!",
                )
                return Unit
            }
            8 -> {
                return Unit
            }
            9 -> {
                // Returns the constant 500L whatever the argument is.
                return 500L
            }
            10 -> {
                return (
                    ((p as Gd.a_2<*>).a as ProductAvailabilityDto?)?.let { dto ->
                        IntPair(
                            dto.amount
                                ?.total
                                ?.let {
                                    it.toDoubleOrNull()
                                }.let {
                                    app.utils.CollectionUtils
                                        .orZero(it)
                                        .toInt()
                                },
                            dto.amount?.discounted?.let {
                                it.toDoubleOrNull()
                            }.let {
                                app.utils.CollectionUtils
                                    .orZero(it)
                                    .toInt()
                            },
                        )
                    }
                )
            }
            11 -> {
                return Unit
            }
            12 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
