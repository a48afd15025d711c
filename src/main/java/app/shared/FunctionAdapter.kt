/*
 * Adapts one target object to RxJava function interfaces, with kind choosing how the one-argument
 * apply treats it. Each branch casts target to the type its kind expects and casts the result to
 * that branch's source type, so a mismatched pair throws ClassCastException. The two-argument
 * apply uses target as a PairCombiner whose result must be Unit, and test uses target as an event
 * name for matching campaigns.
 */
package app.shared

import campaigns.CampaignContent
import combiners.PairCombiner
import events.ObservableMapper
import features.SingleMapper
import handlers.FlatMapper
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ru.quasavia.sdk.viewmodel.PaymentTinkoffPayViewModel
import streams.StreamSource
import logging.DebugLogger
import triggers.TriggerCondition

class FunctionAdapter(@JvmField val target: Any, @JvmField val kind: Int) : FunctionRegistry.Handler,
    BiFunction<Any, Any, Any>,
    Function<Any, Any>, Predicate<Any> {

    /**
     * Kinds 3 and 6 both use a FlatMapper but expect different results; any unlisted kind passes
     * value and target, cast to Function1, to PaymentTinkoffPayViewModel.c.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            2 -> {
                val mapper: SingleMapper = target as SingleMapper
                mapper.invoke(value) as SingleSource<Any>
            }

            3 -> {
                val mapper: FlatMapper = target as FlatMapper
                mapper.invoke(value) as SingleSource<Any>
            }

            5 -> {
                val mapper: ObservableMapper = target as ObservableMapper
                mapper.invoke(value) as ObservableSource<Any>
            }

            6 -> {
                val mapper: FlatMapper = target as FlatMapper
                mapper.invoke(value) as StreamSource
            }

            else -> PaymentTinkoffPayViewModel.c(
                value,
                target as Function1<Any?, Any?>
            )
        }
    }

    override fun apply(first: Any, second: Any): Any {
        val combiner: PairCombiner = target as PairCombiner
        return combiner.invoke(first, second) as Unit
    }

    /**
     * A test campaign matches ON_FOREGROUND at once. Otherwise the first condition whose trigger
     * text or event name equals eventName is logged and matches; no match, or no conditions at
     * all, gives false.
     */
    override fun test(value: Any): Boolean {
        val eventName: String = target as String
        val content: CampaignContent = value as CampaignContent
        if (eventName == "ON_FOREGROUND" && content.isTestCampaign()) {
            return true
        }
        for (condition in content.getTriggeringConditions() as com.google.protobuf.y_2.d_2<TriggerCondition>) {
            if (condition.getTrigger().toString() != eventName && condition.getEvent().getName() != eventName) {
                continue
            }
            DebugLogger.debug("The event $eventName is contained in the list of triggers")
            return true
        }
        return false
    }
}
