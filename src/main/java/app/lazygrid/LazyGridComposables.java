/*
 * Grid entry composables built on Compose's restart groups and changed-flag words. LazyGridContent
 * fills in default padding, fling handling and user scrolling and remembers a scroll effect, then
 * hands everything to LazyGridContentWithState. That function resolves the remaining defaults and
 * remembers a slots provider keyed on span layout and horizontal arrangement. It then calls
 * LazyGrid with the flag groups moved into the positions that call takes. Each function ends by
 * registering a restart lambda with the resolved arguments, so a later recomposition replays the
 * same call.
 */
package app.lazygrid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import app.animation.ScrollAnimationSpecKt;
import app.animspec.ScrollAnimationSpec;
import app.annotations.ApiMarker;
import app.cells.SpanLayout;
import app.fling.DefaultFlingHandler;
import app.fling.FlingHandler;
import app.lambdas.Arrangement;
import app.lambdas.PaddingValues;
import app.lambdas.PaddingValues2;
import app.scrolleffect.ScrollEffect;
import app.scrolleffect.ScrollEffectKt;

import kotlin.jvm.functions.Function1;

public final class LazyGridComposables {
    /**
     * Only spanLayout, modifier, state and content are compared with the previous composition; the
     * other parameter groups are filled from a fixed constant.
     */
    @ApiMarker
    public static final void LazyGridContent(SpanLayout spanLayout, Modifier modifier, DragState state, PaddingValues2 contentPadding,
            Arrangement.VerticalArranger verticalArrangement, Arrangement.Arranger horizontalArrangement, FlingHandler flingHandler,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1485410512);
        // Bits of dirty mark which parameters changed since the last composition
        int dirty = changed | (composerImpl.changed(spanLayout) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changed(state) ? 256 : 128) | 0x6406c00
                | (composerImpl.changedInstance(content) ? 536870912 : 268435456);
        PaddingValues2 actualPadding;
        FlingHandler actualFling;
        // Each parameter's flags sit in a three-bit group; for example, spanLayout contributes 4
        // when changed and 2 when not, in bits 1–3. The body is skipped only when the masked
        // groups equal the fixed pattern, so any changed parameter forces it to run.
        if (composerImpl.p(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composerImpl.startDefaults();
            int defaultsDirty;
            // Bit 0 of changed together with valid defaults means the caller's values are already
            // resolved, so they are reused and the defaults block is skipped.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing bits 22–24 drops the fling handler's flags, because the handler passed
                // on may be a remembered default rather than the caller's.
                defaultsDirty = dirty & 0xfe3fffff;
                actualPadding = contentPadding;
                actualFling = flingHandler;
            } else {
                // Default padding, fling handler and scroll flag
                float zero = 0;
                PaddingValues padding = new PaddingValues(zero, zero, zero, zero);
                // The default fling handler is rebuilt only when the spec reports a change or
                // nothing has been remembered yet; otherwise the same instance survives
                // recompositions.
                ScrollAnimationSpec spec = ScrollAnimationSpecKt.rememberScrollAnimationSpec(composerImpl);
                boolean specChanged = composerImpl.changed(spec);
                Object remembered = composerImpl.rememberedValue();
                if (specChanged || remembered == Composer.Companion.Empty) {
                    remembered = new DefaultFlingHandler(spec);
                    composerImpl.updateRememberedValue(remembered);
                }
                DefaultFlingHandler defaultFling = (DefaultFlingHandler) remembered;
                defaultsDirty = dirty & 0xfe3fffff;
                // On this path the caller's padding, fling handler and scroll flag are not used.
                userScrollEnabled = true;
                actualFling = defaultFling;
                actualPadding = padding;
            }
            composerImpl.endDefaults();
            // Passing 0 as the last argument leaves nothing for the callee to default.
            // defaultsDirty >> 27 & 0xe moves content's flags from bits 28–30 into bits 1–3 of the
            // second word: a changed content sets 1<<29, which becomes 4, matching the callee's
            // own 'changed ? 4 : 2' rule. The mask 0xffffffe clears bit 0 and those high bits.
            LazyGridContentWithState(spanLayout, modifier, state, actualPadding, verticalArrangement, horizontalArrangement, actualFling,
                    userScrollEnabled, ScrollEffectKt.rememberScrollEffect(composerImpl), content, composerImpl,
                    defaultsDirty & 0xffffffe, defaultsDirty >> 27 & 0xe, 0);
        } else {
            // When the body is skipped, the restart lambda captures the caller's padding and fling
            // handler unchanged.
            composerImpl.skipToGroupEnd();
            actualPadding = contentPadding;
            actualFling = flingHandler;
        }
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the same arguments when the scope is invalidated
            scope.d = new LazyGridContentRestartLambda(spanLayout, modifier, state, actualPadding, verticalArrangement,
                    horizontalArrangement, actualFling, userScrollEnabled, content, changed);
        }
    }

    /**
     * Each non-zero flag group from the caller is trusted, and each zero group is filled by
     * comparing that argument with the previous composition. The defaults word selects the
     * arguments to replace: 2 for modifier, 0x80 for the fling handler, 0x100 for user scrolling
     * and 0x200 for the scroll effect.
     */
    public static final void LazyGridContentWithState(SpanLayout spanLayout, Modifier modifier, DragState state,
            PaddingValues2 contentPadding, Arrangement.VerticalArranger verticalArrangement, Arrangement.Arranger horizontalArrangement,
            FlingHandler flingHandler, boolean userScrollEnabled, ScrollEffect scrollEffect, Function1 content, Composer composer,
            int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = composer.startRestartGroup(-2072102870);
        // Bits of dirty mark which parameters changed since the last composition
        int dirty;
        // A zero group means the caller could not tell whether spanLayout changed, so it is
        // compared here.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(spanLayout) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        // A defaulted modifier gets the fixed group 0x30 instead of a comparison, since it is
        // replaced by Modifier.Companion below.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(state) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(verticalArrangement) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(horizontalArrangement) ? 1048576 : 524288;
        }
        FlingHandler actualFling;
        // A defaulted fling handler is recorded with the unchanged value 4194304, because a
        // remembered default replaces it later.
        if ((changed & 0xc00000) == 0) {
            int flingBits;
            if ((defaults & 0x80) == 0) {
                actualFling = flingHandler;
                if (composerImpl.changed(flingHandler)) {
                    flingBits = 8388608;
                } else {
                    flingBits = 4194304;
                }
            } else {
                actualFling = flingHandler;
                flingBits = 4194304;
            }
            dirty |= flingBits;
        } else {
            actualFling = flingHandler;
        }
        int userScrollDefault = defaults & 0x100;
        if (userScrollDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(userScrollEnabled) ? 67108864 : 33554432;
        }
        ScrollEffect actualEffect;
        if ((changed & 0x30000000) == 0) {
            int effectBits;
            if ((defaults & 0x200) == 0) {
                actualEffect = scrollEffect;
                if (composerImpl.changed(scrollEffect)) {
                    effectBits = 536870912;
                } else {
                    effectBits = 268435456;
                }
            } else {
                actualEffect = scrollEffect;
                effectBits = 268435456;
            }
            dirty |= effectBits;
        } else {
            actualEffect = scrollEffect;
        }
        int dirty1;
        // Content's flags live in a separate word, changed1, in bits 1–3.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(content) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // The body also runs when the low two bits of dirty1 are not 2, so a changed content alone
        // is enough.
        if (composerImpl.p(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.Empty;
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // On the reuse path, the flags of a defaulted fling handler and scroll effect are
                // still cleared (bits 22–24 and 28–30), as on the path that computes defaults.
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                // A new DefaultFlingHandler is created only when the spec changed or the
                // remembered slot is empty.
                if ((defaults & 0x80) != 0) {
                    ScrollAnimationSpec spec = ScrollAnimationSpecKt.rememberScrollAnimationSpec(composerImpl);
                    boolean specChanged = composerImpl.changed(spec);
                    Object remembered = composerImpl.rememberedValue();
                    if (specChanged || remembered == empty) {
                        remembered = new DefaultFlingHandler(spec);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    DefaultFlingHandler defaultFling = (DefaultFlingHandler) remembered;
                    dirty &= 0xfe3fffff;
                    actualFling = defaultFling;
                }
                if (userScrollDefault != 0) {
                    userScrollEnabled = true;
                }
                if ((defaults & 0x200) != 0) {
                    actualEffect = ScrollEffectKt.rememberScrollEffect(composerImpl);
                    dirty &= 0x8fffffff;
                }
            }
            composerImpl.endDefaults();
            // The slots provider is recreated only when the span layout or the horizontal arrangement change
            int argsMask = dirty & 0xe | dirty >> 15 & 0x70;
            // Traced for spanLayout's group: 4 (changed) gives 4^6 = 2, which is not above 4, but
            // 4&6 equals 4, so the provider is rebuilt; 2 (same) meets neither test; 0 (unknown)
            // gives 6 > 4, so changed() decides. Horizontal arrangement's group, shifted from bits
            // 19–21 into 4–6, is tested the same way: 32 rebuilds, 16 keeps, and 0 asks changed().
            int invalid = ((argsMask & 0xe ^ 6) > 4 && composerImpl.changed(spanLayout) || (argsMask & 6) == 4 ? 1 : 0)
                    | ((argsMask & 0x70 ^ 0x30) > 32 && composerImpl.changed(horizontalArrangement) || (argsMask & 0x30) == 32 ? 1 : 0);
            Object slots = composerImpl.rememberedValue();
            if (invalid != 0 || slots == empty) {
                slots = new CachedSlotsProvider(new LazyGridLambda(spanLayout, 0, horizontalArrangement));
                composerImpl.updateRememberedValue(slots);
            }
            SlotsProvider slotsProvider = (SlotsProvider) slots;
            // The flags are moved into the positions passed to LazyGrid. dirty >> 3 moves
            // modifier's bits 4–6 to 1–3 and state's bits 7–9 to 4–6. Vertical arrangement's bits
            // 16–18 move up by 12 into 28–30, and the fixed 0x30000 is added. The second word
            // carries horizontal arrangement (dirty >> 18) and content (dirty1 << 3).
            int shifted = dirty >> 3;
            LazyGridKt.LazyGrid(actualModifier, state, slotsProvider, contentPadding, actualFling, userScrollEnabled, actualEffect,
                    verticalArrangement, horizontalArrangement, content, composerImpl,
                    dirty & 0x1c00 | (shifted & 0xe | 0x30000 | shifted & 0x70) | 0xe000 & dirty | shifted & 0x380000
                    | shifted & 0x1c00000 | shifted & 0xe000000 | dirty << 12 & 0x70000000,
                    dirty >> 18 & 0xe | dirty1 << 3 & 0x70);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda keeps the raw changed, changed1 and defaults words, so defaults are
        // applied again on each restart, while the modifier, fling handler and effect it captures
        // are the resolved ones.
        RecomposeScopeImpl scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this composable with the same arguments when the scope is invalidated
            scope.d = new LazyGridContentWithStateRestartLambda(spanLayout, actualModifier, state, contentPadding, verticalArrangement,
                    horizontalArrangement, actualFling, userScrollEnabled, actualEffect, content, changed, changed1, defaults);
        }
    }
}
