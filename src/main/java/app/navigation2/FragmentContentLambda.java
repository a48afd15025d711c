/*
 * Adapts several screen objects to one two-argument callback. The index given at construction
 * picks the branch of invoke, and the stored target is cast to the type that branch expects. Most
 * branches treat the arguments as a Compose composer and an integer and render the target's
 * content. One branch treats them as two integers and starts loading a page of certificate orders,
 * filtered by the view model's selected filter. A target of the wrong type for the chosen branch
 * fails with a ClassCastException when invoked.
 */
package app.navigation2;

import app.ui.lambdas.ComposeUtils;

import app.cysatec.CertificateOrderListViewModel.LoadOrdersPage;

import androidx.compose.foundation.lazy.layout.z_2;
import androidx.compose.runtime.Composer;

import app.cysatec.CertificateOrderListViewModel;
import app.certificate3.CertificateOrderListState;
import app.coroutine.bridge.SingleBuilder;
import app.snackbar.SnackbarComposablesKt;
import compose.internal.AnimationSpec;
import support.compat.RandomUtil;
import suggestion.OrderFilter;

import kotlin.Unit;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.auth.phoneinput.AuthPhoneInputFragment;
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutCorpCertificateFragment;
import ru.galtano.mobile.ui.featureScreens.constructor.ConstructorFragment;
import ru.galtano.mobile.ui.featureScreens.preoder.PreorderFragment;
import ru.galtano.mobile.ui.featureScreens.reservationlist.ReservationsListFragment;

import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    /**
     * Picks the branch in invoke. Any value other than 0 through 5, including negative ones, falls
     * to the reservations-list branch.
     */
    public final int caseIndex;
    /**
     * All branches share this one field, so it must be of the type that the branch at caseIndex
     * casts to.
     */
    public final Object target;

    /**
     * The leading int is not stored, so both constructors give the same state for the same index
     * and target.
     */
    public FragmentContentLambda(int ignored, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public FragmentContentLambda(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0: {
                PreorderFragment fragment = (PreorderFragment) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                AboutCorpCertificateFragment fragment = (AboutCorpCertificateFragment) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                CertificateOrderListViewModel viewModel = (CertificateOrderListViewModel) target;
                int firstValue = (Integer) arg1;
                int secondValue = (Integer) arg2;
                // The filter is read from the current state each time the callback runs, so every
                // page request uses whichever filter is selected at that moment.
                OrderFilter filter = ((CertificateOrderListState) RandomUtil.resolve(viewModel.store.source).state.getValue()).selectedFilterType();
                // The two integer arguments go into the request in the order they were received,
                // together with the filter.
                LoadOrdersPage page = new LoadOrdersPage(viewModel, filter, firstValue, secondValue, null);
                return SingleBuilder.build(kotlin.coroutines.e_2.a, page);
            }
            case 3: {
                BaseFragment fragment = (AuthPhoneInputFragment) target;
                Composer composer = (Composer) arg1;
                int bits = (Integer) arg2;
                // Draws the snackbar host unless the low two bits of the flags equal 2 and the
                // composer is skipping. For example, flags 2 or 6 with skipping on jump to the
                // group end, while flags 3 always draw.
                if ((bits & 3) != 2 || !composer.getSkipping()) {
                    SnackbarComposablesKt.SnackbarHost(fragment.snackbarHost, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AnimationSpec spec = (AnimationSpec) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                z_2.a(spec, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 5: {
                ConstructorFragment fragment = (ConstructorFragment) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ReservationsListFragment fragment = (ReservationsListFragment) target;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                fragment.Content(composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
