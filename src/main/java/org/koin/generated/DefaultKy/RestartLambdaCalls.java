/*
 * Each public static method takes a restart lambda's arguments and hands them unchanged, in the
 * same order, to one composable call. Targets with Color parameters, passed here as packed longs,
 * are reached through RestartLambdaBridge under its plain names. The others are called on their
 * own file classes, or on the ElkContentRenderer object's INSTANCE for renderWeightedColumn. The
 * changed mask is passed through untouched, and the defaults mask only where the target declares
 * defaults, so the forwarders keep no state and impose no order beyond the caller's.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sid.sdk.global.models.SIDPreferences;

/**
 * Java forwarders for the restart lambdas of this package's composables (HeadingTextRestartLambda, ContentRenderer,
 * ComposableCallWrapper, ...): Kotlin refuses a composable call with an explicit composer, so the lowered JVM
 * signatures are called from here. The mangled ones (packed colour longs) go through RestartLambdaBridge, which
 * takes the same parameters under plain JVM names.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RestartLambdaCalls {
    private RestartLambdaCalls() {
    }

    // color is a packed long, but if bit 2 of defaults is set (color is the third parameter) the
    // bridge ignores it and picks the theme colour; for example, defaults = 4 keeps text and
    // modifier and replaces color with white or black.
    public static void HeadingText(String text, Modifier modifier, long color, Composer composer, int changed,
                                   int defaults) {
        RestartLambdaBridge.headingText(text, modifier, color, composer, changed, defaults);
    }

    // No Color parameter, so the method on the file class is called directly.
    public static void PlaceholderText(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        TextComposablesKt.PlaceholderText(text, modifier, composer, changed, defaults);
    }

    // The raw Function1 is the onTextLayout callback; with its defaults bit set, the bridge's
    // no-op default replaces it.
    public static void GradientText(String text, Modifier modifier, TextAlign alignment, long color, boolean softWrap,
                                    Function1 onTextLayout, Composer composer, int changed, int defaults) {
        RestartLambdaBridge.gradientText(text, modifier, alignment, color, softWrap, onTextLayout, composer, changed,
                defaults);
    }

    public static void OutlinedStyledText(String text, Modifier modifier, TextAlign alignment, long color,
                                          boolean softWrap, Function1 onTextLayout, Composer composer, int changed,
                                          int defaults) {
        RestartLambdaBridge.outlinedStyledText(text, modifier, alignment, color, softWrap, onTextLayout, composer,
                changed, defaults);
    }

    // Lambda parameters are raw Function types here, which is why the class suppresses rawtypes
    // and unchecked warnings; the bridge receives them as (ELKData?, Click?) -> Unit.
    public static void ItemLabel(ELKPhoneBlock data, Modifier modifier, long color, Function2 onClick,
                                 Composer composer, int changed, int defaults) {
        RestartLambdaBridge.itemLabel(data, modifier, color, onClick, composer, changed, defaults);
    }

    public static void ElkItemContent(ELKPhoneBlock data, Modifier modifier, long color, Function2 onClick,
                                      Composer composer, int changed, int defaults) {
        RestartLambdaBridge.elkItemContent(data, modifier, color, onClick, composer, changed, defaults);
    }

    public static void renderElkHeader(ListSectionState data, Modifier modifier, long color, Composer composer, int changed,
                                       int defaults) {
        RestartLambdaBridge.renderElkHeader(data, modifier, color, composer, changed, defaults);
    }

    // The five packed colours follow data and modifier in the bridge's order: primary, secondary,
    // tertiary, accent, text. Swapping two longs would swap the colours without any error, since
    // all of them are plain longs.
    public static void ElkDataContent(ListSectionModel data, Modifier modifier, long primaryColor,
                                      long secondaryColor, long tertiaryColor, long accentColor, long textColor,
                                      Function2 content, Composer composer, int changed, int defaults) {
        RestartLambdaBridge.elkDataContent(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor,
                textColor, content, composer, changed, defaults);
    }

    public static void renderElement(NoScrollSection data, Modifier modifier, long contentAlpha, Function2 bottomBar,
                                     Composer composer, int changed, int defaults) {
        RestartLambdaBridge.renderElement(data, modifier, contentAlpha, bottomBar, composer, changed, defaults);
    }

    // No defaults argument, matching renderColumn's lack of default parameters; contentChild is a
    // raw List that the bridge reads as List<ELKData>?.
    public static void renderColumn(Modifier modifier, List contentChild, long contentAlpha, Function2 bottomBar,
                                    Function1 onScrollChange, Composer composer, int changed) {
        RestartLambdaBridge.renderColumn(modifier, contentChild, contentAlpha, bottomBar, onScrollChange, composer,
                changed);
    }

    // Reached through INSTANCE because renderWeightedColumn is a member of the ElkContentRenderer
    // object and has no Color parameter that would need a bridge.
    public static void renderWeightedColumn(Modifier modifier, List contentChildren, Function2 content,
                                            Function1 onScrollChange, Composer composer, int changed) {
        ElkContentRenderer.INSTANCE.renderWeightedColumn(modifier, contentChildren, content, onScrollChange, composer,
                changed);
    }

    public static void ElkDataItems(ComposeOwner data, Modifier modifier, long primaryColor, long secondaryColor,
                                    long tertiaryColor, long accentColor, Function2 onAction, Composer composer,
                                    int changed) {
        RestartLambdaBridge.elkDataItems(data, modifier, primaryColor, secondaryColor, tertiaryColor, accentColor,
                onAction, composer, changed);
    }

    // Unlike PanelRestartCalls.ErrorCatContent, ErrorSection has no spacing parameter, so it needs
    // no bridge and goes straight to its file class.
    public static void ErrorSection(Modifier modifier, SIDPreferences preferences, boolean multiline,
                                    Function1 onTextOverflow, Function0 onClick, Composer composer, int changed,
                                    int defaults) {
        ErrorScreensKtKt.ErrorSection(modifier, preferences, multiline, onTextOverflow, onClick, composer, changed,
                defaults);
    }

    public static void ShimmerPlaceholder(Modifier modifier, Composer composer, int changed, int defaults) {
        ShimmerPlaceholderKt.ShimmerPlaceholder(modifier, composer, changed, defaults);
    }

    public static void ElkContent(ELKInfoCard data, Modifier modifier, Function2 lambda, Function1 onAction,
                                  Composer composer, int changed, int defaults) {
        ElkContentComposablesKt.ElkContent(data, modifier, lambda, onAction, composer, changed, defaults);
    }

    // Only the changed mask follows the callback, so onBack is always used as passed.
    public static void BackHandler(Function0 onBack, Composer composer, int changed) {
        BackHandlerComposableKt.BackHandler(onBack, composer, changed);
    }
}
