/*
 * Each static method here passes its arguments to one ELK composable unchanged and in the same
 * order, and holds no state. The composer and the changed and defaults bitmasks always come last,
 * and colours arrive as packed long values. These calls must stay in step with the Kotlin
 * signatures they target, or the restarts fail at run time.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.ui.models.SIDPartnerColors;
import sid.sdk.ui.models.root.ELKCustomElement;

/**
 * Java forwarders for the restart lambdas of this package's ELK composables (ElkDataCardComposable,
 * ElkCustomElementComposable, FragmentContentLambda, ElkContentBodyLambda): Kotlin refuses a composable call with an explicit
 * composer, so the lowered JVM signatures are called from here (the mangled ElkDataCard through
 * ElkCardBridge, the private ElkContentBody through ElkContentComposables.kt's elkContentBody).
 */
public final class ElkCardCalls {
    /**
     * Only static forwarders live here, so no instance is ever needed.
     */
    private ElkCardCalls() {
    }

    /**
     * The five colours are packed long values, and content is the raw (ELKData?, Click?) callback.
     * The defaults bitmask marks which parameters the callee replaces with its own defaults.
     */
    public static void ElkDataCard(ListSectionModel data, Modifier modifier, long primaryColor, long secondaryColor,
                                   long tertiaryColor, long accentColor, long textColor, Function2 content,
                                   Composer composer, int changed, int defaults) {
        ElkCardBridge.elkDataCard(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor,
                textColor, content, composer, changed, defaults);
    }

    /**
     * Data and colours come as suppliers that the composable calls itself. The wildcard lets an
     * element of any data type through.
     */
    public static void CustomElementContent(ELKCustomElement<?> element, Function0<?> getData,
                                            Function0<SIDPartnerColors> getColors, Modifier modifier,
                                            Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        CustomElementRendererKt.CustomElementContent(element, getData, getColors, modifier, onClick, composer,
                changed, defaults);
    }

    public static void ElkDataScreen(ComposeOwner data, FragmentActivity activity, Modifier modifier,
                                     Composer composer, int changed, int defaults) {
        ElkDataViewKt.ElkDataScreen(data, activity, modifier, composer, changed, defaults);
    }

    /**
     * The order is data, colour, lambda, modifier, onAction, which differs from ElkDataCard. Any
     * reorder must match elkContentBody exactly.
     */
    public static void ElkContentBody(ELKInfoCard data, long backgroundColor, Function2 lambda, Modifier modifier,
                                      Function1 onAction, Composer composer, int changed, int defaults) {
        ElkContentComposablesKt.elkContentBody(data, backgroundColor, lambda, modifier, onAction, composer, changed,
                defaults);
    }
}
