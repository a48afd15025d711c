package app.ui.screens2;

import app.analytics.checkout.CheckoutAnalytics;
import app.dispatch.CheckoutPresenter;
import app.user.UserSessionRepository;

import androidx.lifecycle.SavedStateHandle;

public final class ApplyCertificateViewModelFactory implements dagger.internal.Factory {
    /**
     * Passes all five dependencies to CertificateViewModel unchanged and in the same order.
     */
    public static CertificateViewModel newInstance(SavedStateHandle stateHandle, EventReducer eventReducer, CheckoutPresenter checkoutPresenter, CheckoutAnalytics service, UserSessionRepository userSessionRepository) {
        return new CertificateViewModel(stateHandle, eventReducer, checkoutPresenter, service, userSessionRepository);
    }

    @Override
    public Object get() {
        qa.a_2 instance = qa.a_2.e();
        dagger.internal.Preconditions.checkNotNullFromProvides(instance);
        return instance;
    }
}
