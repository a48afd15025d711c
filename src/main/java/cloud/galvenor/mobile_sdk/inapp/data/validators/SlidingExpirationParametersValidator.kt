package cloud.galvenor.mobile_sdk.inapp.data.validators

import Dk.y_2

import E4.t_2

import k4.f_2

internal class SlidingExpirationParametersValidator : Validator<t_2.b> {
    /**
     * Valid only when the value computed from item.config is strictly positive; zero and negative
     * results both count as invalid.
     */
    override fun isValid(item: t_2.b): Boolean = y_2.t(false) { f_2.i(item.config) > 0L }
}
