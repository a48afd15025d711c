/*
 * Composes one selection handle for an E0_2 manager. It keeps the handle's drag callback, position
 * source and pointer handler in composer slots, rebuilding each one only when it is flagged
 * changed or its slot is empty, and then draws through i_2.b. Each run registers an I0_2 that
 * replays a with the same arguments. b returns false when no layout exists.
 */
package R;

import K.j1_2;
import K.k1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class J0_2 {

    public static final void a(final boolean isStartHandle, final g1.g_2 direction, final E0_2 manager, androidx.compose.runtime.Composer $composer, int $changed) {

        androidx.compose.runtime.Composer $composer2 = $composer.h(-1344558920);
        int $dirty = $changed;
        // Each parameter has a flag slot: bits 1-2 for isStartHandle, 4-5 for direction and 7-8
        // for manager. A slot that the caller left at zero is filled with 4, 32 or 256 when the
        // composer call returns true, and with 2, 16 or 128 otherwise.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.b(isStartHandle) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.d(direction.ordinal()) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.z(manager) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 and the low flag of each slot. The result equals 146 only when bit
        // 0 is clear and the slots hold 2, 16 and 128, so $dirty = 146 fails this test while 148
        // passes it.
        if ($composer2.p($dirty & 1, ($dirty & 147) != 146)) {

            boolean force = false;
            int startFlag = $dirty & 14;
            // A startFlag of 4 marks isStartHandle as changed, which forces a new D0_2 even when
            // the slot already holds one.
            boolean forwardHandleDrag = startFlag == 4 | $composer2.L(manager);
            Object it = $composer2.x();
            Object empty = Composer.Companion.getEmpty();
            if (forwardHandleDrag || it == empty) {
                it = new D0_2(manager, isStartHandle);
                $composer2.q(it);
            }
            K.M0_2 handleMoved = (K.M0_2) it;
            boolean invalid = $composer2.z(manager) | (startFlag == 4 ? true : force);
            Object it$iv = $composer2.x();
            if (invalid || it$iv == empty) {
                it$iv = new u_2() {
                    @Override
                    public final long a() {
                        return manager.p(isStartHandle);
                    }
                };
                $composer2.q(it$iv);
            }
            u_2 handlePosition = (u_2) it$iv;
            boolean reversed = V0.O_2.f(manager.q().b_4);
            // b_4 packs one offset into its upper 32 bits and another into its lower 32 bits. For
            // (5L << 32) | 9, the start handle reads 5 and the end handle reads 9.
            int offset = (int) (isStartHandle ? manager.q().b_4 >> 32 : manager.q().b_4 & 0xffffffffL);
            K.x0_2 textLayoutState = manager.d;
            k1_2 layoutResult;
            float lineHeight;
            if (textLayoutState != null && (layoutResult = textLayoutState.d()) != null) {
                lineHeight = j1_2.a(layoutResult.a, offset);
            } else {
                lineHeight = 0.0F;
            }
            boolean invalid2 = $composer2.z(handleMoved);
            Object it$iv2 = $composer2.x();
            if (invalid2 || it$iv2 == empty) {
                it$iv2 = new PointerInputEventHandler() {
                    @Override
                    public final Object invoke(F0.H_2 $this$pointerInput, Continuation<? super Unit> continuation) {
                        Object result = K.D0_2.a($this$pointerInput, handleMoved, continuation);
                        return result == Od.a_2.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                    }
                };
                $composer2.q(it$iv2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) it$iv2;
            // Shifting by 3 and masking with 1008 moves the isStartHandle and direction flags into
            // bits 4-9, which are the slots for i_2.b's second and third parameters. The manager
            // flags are dropped.
            i_2.b(handlePosition, isStartHandle, direction, reversed, 0L, lineHeight,
                    F0.P_2.c(androidx.compose.ui.Modifier.Companion, handleMoved, handler), $composer2,
                    ($dirty << 3) & 1008);

        } else {
            $composer2.E();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = $composer2.Y();
        if (scope != null) {
            scope.updateScope(new I0_2(isStartHandle, direction, manager, $changed));
        }
    }

    public static final boolean b(E0_2 manager, boolean isStartHandle) {
        K.x0_2 textLayoutState = manager.d;
        if (textLayoutState != null) {
            J0.H_2 lastLayoutResult = textLayoutState.c();
            if (lastLayoutResult != null) {
                return p0_2.a(p0_2.c(lastLayoutResult), manager.p(isStartHandle));
            }
        }
        return false;
    }
}
