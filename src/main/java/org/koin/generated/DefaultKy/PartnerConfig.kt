/*
 * Holds the configuration path and file name for the current stand and keeps them in step with
 * stand changes. On first access the object resolves its storage, sets both values from the
 * current stand, and starts a collector on the main scope that reapplies them for each emitted
 * stand. getConfigPath builds full paths from the current configPath, so its result depends on the
 * stand applied last.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.StandName

object PartnerConfig {

    /**
     * The lookup is deferred until first use and runs only once across threads. The cast throws if
     * the resolved RamStorage is not a StandStorage where it is used.
     */
    val sdkConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RamStorageResolver)

    /**
     * Both values are reassigned by applyStand on every stand change, so a value read earlier can
     * be out of date after a change.
     */
    var configPath: String
    var configFileName: String

    /**
     * sdkConfig must stay declared above this block, because property initializers and init blocks
     * run in text order.
     */
    init {
        val resolver = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SingletonResolver2)
        // These starting values are replaced by the applyStand call below before initialization
        // ends.
        configPath = "6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d"
        configFileName = "6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d"
        applyStand((sdkConfig.value as StandStorage).currentStand)
        // The collector keeps running for as long as the main scope is active and calls applyStand
        // for each stand the flow emits.
        resolver.value.mainScope.launch {
            (sdkConfig.value as StandStorage).getCurrentStandFlow().collect { stand ->
                applyStand(stand)
            }
        }
    }

    /**
     * The when expressions have no else branch, so they must cover every StandName, and a new
     * stand needs a branch in both. CLOUD_IFT and ESA_IFT pass the same argument, and so do
     * CLOUD_PSI and ESA_PSI.
     */
    fun applyStand(stand: StandName) {
        configPath = when (stand) {
            StandName.CLOUD_IFT -> TextTransformUtils.decodeString("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")
            StandName.CLOUD_PSI -> TextTransformUtils.decodeString("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d")
            StandName.ESA_IFT -> TextTransformUtils.decodeString("6148523063484d364c7939705a4331705a6e517563324a6c636935796453383d")
            StandName.ESA_PSI -> TextTransformUtils.decodeString("6148523063484d364c7939705a43317763326b7563324a6c636935796453383d")
            StandName.PROM -> TextTransformUtils.decodeString("6148523063484d364c7939705a43357a596d56794c6e4a314c773d3d")
            StandName.LOCAL -> TextTransformUtils.decodeString("6148523063446f764c327876593246736147397a64446f344d4467774c773d3d")
        }
        configFileName = when (stand) {
            StandName.CLOUD_IFT -> TextTransformUtils.decodeString("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c")
            StandName.CLOUD_PSI -> TextTransformUtils.decodeString("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c")
            StandName.ESA_IFT -> TextTransformUtils.decodeString("6148523063484d364c7939705a4331705a6e517563324a6c6369357964533977636d396d6157786c")
            StandName.ESA_PSI -> TextTransformUtils.decodeString("6148523063484d364c7939705a43317763326b7563324a6c6369357964533977636d396d6157786c")
            StandName.PROM -> TextTransformUtils.decodeString("6148523063484d364c7939705a43357a596d56794c6e4a314c33427962325a706247553d")
            StandName.LOCAL -> TextTransformUtils.decodeString("6148523063446f764c327876593246736147397a64446f344d4467774c33427962325a706247553d")
        }
    }

    /**
     * Plain concatenation with no separator added: with configPath "base/" and patch "a.json", the
     * result is "base/a.json".
     */
    fun getConfigPath(patch: String) = configPath + patch

    /**
     * This build has no decoder for the SDK's encoded paths: the patch is handed back unchanged.
     */
    fun decryptPatch(patch: String): String = patch
}
