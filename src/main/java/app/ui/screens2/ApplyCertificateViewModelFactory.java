/*
 * Offers a static newInstance that builds a CertificateViewModel from a saved-state handle, event
 * reducer, checkout presenter, service and user session repository. It also offers get, which
 * returns the object from qa.a_2.e() after passing it to F3.f_2.s.
 */
package app.ui.screens2;

import app.dispatch.CheckoutPresenter;
import app.user.UserSessionRepository;

import androidx.lifecycle.SavedStateHandle;

public final class ApplyCertificateViewModelFactory implements rc.c_2 {
    public static CertificateViewModel newInstance(SavedStateHandle stateHandle, EventReducer eventReducer, CheckoutPresenter checkoutPresenter, T7.c_2 service, UserSessionRepository userSessionRepository) {
        return new CertificateViewModel(stateHandle, eventReducer, checkoutPresenter, service, userSessionRepository);
    }

    @Override
    public Object get() {
        qa.a_2 instance = qa.a_2.e();
        F3.f_2.s(instance);
        return instance;
    }
}
