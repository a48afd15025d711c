/*
 * Returns one of three objects when invoked, chosen by the caseIndex fixed at construction. Index
 * 0 resolves a FilterType. Index 1 asks the NotificationWorker singleton to create something from
 * the source. Any other index builds a MobileConfigRepositoryImpl from dependencies taken off a
 * ListContentHost. The runtime type of source must match the index, or the cast in that branch
 * throws ClassCastException.
 */
package app.nestedscroll

import app.di2.ListContentHost
import app.notifications.NotificationWorker
import cloud.galvenor.mobile_sdk.inapp.data.managers.MobileConfigSerializationManagerImpl
import cloud.galvenor.mobile_sdk.inapp.data.repositories.MobileConfigRepositoryImpl
import cloud.galvenor.mobile_sdk.inapp.data.validators.OperationNameValidator
import cloud.galvenor.mobile_sdk.inapp.data.validators.OperationValidator
import cloud.galvenor.mobile_sdk.utils.StrictStringAdapter

class MobileConfigRepositoryProvider(private val source: Any, private val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val tag = caseIndex
        return when (tag) {
            0 -> { (source as FilterType).resolve() }
            1 -> { NotificationWorker.instance.create(source) }
            else -> {
                // Members read through value are obtained at this point, while the others come
                // from method calls, so each invocation gathers the current set of dependencies.
                val module = source as ListContentHost
                val inAppMapper = module.inAppMapper.value
                val gson = module.gson()
                // Copy of the shared Gson with the strict String adapter registered
                val strictGson = gson.newBuilder()
                    .registerTypeAdapter(String::class.java, StrictStringAdapter())
                    .create()
                // The serialization manager gets the strict copy, while the shared Gson instance
                // held by the module is left without the String adapter.
                val serializationManager = MobileConfigSerializationManagerImpl(strictGson)
                val inAppValidator = module.inAppValidator.value
                val abTestValidator = module.abTestValidator.value
                val monitoringValidator = module.monitoringValidator()
                val operationNameValidator = OperationNameValidator()
                val operationValidator = OperationValidator()
                val responseParser = module.gatewayModule.responseParser()
                val dataManager = module.dataManager.value
                val ttlParametersValidator = module.ttlParametersValidator.value
                val inAppConfigTtlValidator = module.inAppConfigTtlValidator.value
                val sessionStorageManager = module.sessionStorageManager()
                val timeSpanPositiveValidator = module.timeSpanPositiveValidator.value
                val configReader = module.configReader.value
                val integerPositiveValidator = module.integerPositiveValidator.value
                val showLimitsUpdater = module.showLimitsUpdater.value
                // The constructor is positional and monitoringValidator is passed before
                // abTestValidator, which is not the order they are fetched above, so keep argument
                // order in step with the constructor when editing.
                MobileConfigRepositoryImpl(
                    inAppMapper,
                    serializationManager,
                    inAppValidator,
                    monitoringValidator,
                    abTestValidator,
                    operationNameValidator,
                    operationValidator,
                    responseParser,
                    dataManager,
                    ttlParametersValidator,
                    inAppConfigTtlValidator,
                    sessionStorageManager,
                    timeSpanPositiveValidator,
                    configReader,
                    integerPositiveValidator,
                    showLimitsUpdater
                )
            }
        }
    }
}
