/*
 * Gathers several parameterless UI callbacks into one Function0, with kind choosing what invoke
 * does to the target. Depending on kind, it computes a cart item's features, dismisses a
 * controller, closes a menu, reports a library menu click, navigates up from the reviews list or
 * cancel-order screen, flushes pending observer notifications, or dismisses a sign-up sheet's
 * dialog. Six of the eight branches return Unit; kind 1 returns Boolean.TRUE, and kind 0 returns
 * whatever the calculation yields.
 */
package app.model;

import android.app.Dialog;

import app.actions3.AnnotationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import R.MenuState;

import observation.ObservableRegistry;

import personal.PersonalMenuItem;

import scatter.MutableObjectSet;

import state.StateHolder;

import vectors.ItemVector;

import ru.galtano.mobile.ui.featureScreens.cancelorder.CancelOrderFragment;
import ru.galtano.mobile.ui.featureScreens.myreviewslist.MyReviewsListFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileActions;
import ru.galtano.mobile.ui.featureScreens.signupSuccess.SignUpSuccessBottomSheet;

public final class ReviewFragmentAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReviewFragmentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CartItemRecompose cartItemRecompose = (CartItemRecompose) this.target;
                return CalculableFeatureViewDelegate.calculate(cartItemRecompose, cartItemRecompose.features);
            case 1:
                StateHolder stateHolder = (StateHolder) this.target;
                stateHolder.controller.dismiss();
                // This is the only branch whose result is Boolean.TRUE rather than Unit.
                return Boolean.TRUE;
            case 2:
                ((MenuState) this.target).close();
                return Unit.INSTANCE;
            case 3:
                ProfileActions profileActions = (ProfileActions) this.target;
                profileActions.onPersonalMenuItemClick.invoke(PersonalMenuItem.LIBRARY);
                return Unit.INSTANCE;
            case 4:
                AnnotationUtils.findNavigator((MyReviewsListFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            case 5:
                ObservableRegistry observableRegistry = (ObservableRegistry) this.target;
                // Passes repeat while hasPending reports work, so values recorded during a pass
                // get another pass. If another pass is already running, the synchronized body does
                // nothing and the loop simply re-checks hasPending.
                do {
                    // The lock serialises passes across threads. Because Java monitors are
                    // reentrant, isNotifying is what stops a callback on the same thread from
                    // starting a nested pass.
                    synchronized (observableRegistry.lock) {
                        if (!observableRegistry.isNotifying) {
                            observableRegistry.isNotifying = true;
                            try {
                                ItemVector entries = observableRegistry.entries;
                                Object[] content = entries.content;
                                int size = entries.size;
                                for (int index = 0; index < size; index++) {
                                    ObservableRegistry.Entry entry = (ObservableRegistry.Entry) content[index];
                                    MutableObjectSet pending = entry.pending;
                                    Function1<Object, Unit> onChanged = entry.onChanged;
                                    Object[] elements = pending.elements;
                                    long[] metadata = pending.metadata;
                                    // Each long in metadata packs eight one-byte slot markers. If
                                    // lastGroup is negative, the scan is skipped and the set is
                                    // only cleared.
                                    int lastGroup = metadata.length - 2;
                                    // Invoke the callback for every occupied slot, then clear the set.
                                    if (lastGroup >= 0) {
                                        int group = 0;
                                        while (true) {
                                            long word = metadata[group];
                                            // Skips a group of eight only when every one of its
                                            // control bytes has the high bit set and the low bit
                                            // clear.
                                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                                // Gives 8 slots for groups before lastGroup and 7
                                                // for lastGroup itself. Example: with lastGroup 1,
                                                // group 0 gives 0 - 1 = -1, whose complement 0
                                                // shifts to 0, so 8 slots; group 1 gives a
                                                // complement of -1, which shifts to 1, so 7 slots.
                                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                                for (int slot = 0; slot < slots; slot++) {
                                                    // A control byte below 128 marks an occupied slot,
                                                    // and the shift below brings the next slot's byte
                                                    // into the low eight bits.
                                                    if ((word & 0xffL) < 128L) {
                                                        // The element index is group * 8 + slot; for
                                                        // example, group 2 slot 3 reads elements[19].
                                                        onChanged.invoke(elements[(group << 3) + slot]);
                                                    }
                                                    word >>= 8;
                                                }
                                                // Only lastGroup is short, so this ends the scan
                                                // there.
                                                if (slots != 8) {
                                                    break;
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break;
                                            }
                                            group++;
                                        }
                                    }
                                    // Clearing after delivery reports each pending value once per
                                    // pass, and it runs even when the scan was skipped.
                                    pending.clear();
                                }
                            } finally {
                                // Reset in finally so that an exception from a callback does not
                                // leave later passes permanently skipped.
                                observableRegistry.isNotifying = false;
                            }
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                } while (observableRegistry.hasPending());
                return Unit.INSTANCE;
            case 6:
                AnnotationUtils.findNavigator((CancelOrderFragment) this.target).navigateUp();
                return Unit.INSTANCE;
            default:
                Dialog dialog = ((SignUpSuccessBottomSheet) this.target).getDialog();
                // A null dialog leaves nothing to dismiss, and Unit is still returned.
                if (dialog == null) {
                    return Unit.INSTANCE;
                }
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
