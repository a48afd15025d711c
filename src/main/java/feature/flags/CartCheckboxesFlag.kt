/*
 * Remote-config feature flag for cart checkboxes that hands the RemoteConfigHost to FeatureFlag,
 * with key cart_checkboxes_Android and default true.
 */
package feature.flags

import app.flags.FeatureFlag
import app.remoteconfig.RemoteConfigHost

class CartCheckboxesFlag(featureFlagsManager: RemoteConfigHost) : FeatureFlag(featureFlagsManager) {
    override val title = "BKA-3360: Корзина - выбор товаров к покупке"
    override val key = "cart_checkboxes_Android"
    override val defaultValue = true
}
