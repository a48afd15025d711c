/*
 * Reads and writes LoyaltyInfoDomain as JSON with Moshi. fromJson gathers the six keys into locals
 * and uses a bit mask to record which of the two defaulted parameters appeared. When both
 * appeared, it calls the primary constructor directly. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, which is looked up once by reflection and cached, so omitted
 * fields get their declared defaults. toJson always names all six keys.
 */
package ru.galtano.mobile.domain.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker
import app.cache.CacheWriteAction

internal class LoyaltyInfoDomainJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyInfoDomain>() {

    @Volatile
    private var constructorRef: Constructor<LoyaltyInfoDomain>? = null

    /**
     * The index order must match the when branches and the mask bits: positions 4 and 5 are the
     * defaulted parameters, which is why they clear bits 0x10 and 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountCardName", "balance", "hold", "percentCashback", "closestUpcomingExpiration", "turnover")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "discountCardName")

    /**
     * Shared by balance, hold and percentCashback, which are all non-null ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "balance")

    private val expirationAdapter: JsonAdapter<LoyaltyInfoDomain.ClosestUpcomingExpiration?> =
        moshi.adapter(LoyaltyInfoDomain.ClosestUpcomingExpiration::class.java, emptySet(), "closestUpcomingExpiration")

    /**
     * javaObjectType requests the boxed Long adapter, so turnover may be JSON null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "turnover")

    override fun fromJson(reader: JsonReader): LoyaltyInfoDomain {
        var discountCardName: String? = null
        var balance: Int? = null
        var hold: Int? = null
        var percentCashback: Int? = null
        var expiration: LoyaltyInfoDomain.ClosestUpcomingExpiration? = null
        var turnover: Long? = null
        // Сброшенный бит — параметр со значением по умолчанию пришёл в JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discountCardName = this.stringAdapter.fromJson(reader)
                    if (discountCardName == null) {
                        throw ConstructorDefaultMarker.unexpectedNull(
                            "discountCardName", "discountCardName", reader)
                    }
                }
                1 -> {
                    balance = this.intAdapter.fromJson(reader)
                    if (balance == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("balance", "balance", reader)
                    }
                }
                2 -> {
                    hold = this.intAdapter.fromJson(reader)
                    if (hold == null) {
                        throw ConstructorDefaultMarker.unexpectedNull("hold", "hold", reader)
                    }
                }
                3 -> {
                    percentCashback = this.intAdapter.fromJson(reader)
                    if (percentCashback == null) {
                        throw ConstructorDefaultMarker.unexpectedNull(
                            "percentCashback", "percentCashback", reader)
                    }
                }
                // The bit is cleared whenever the key appears, even with a JSON null value, so an
                // explicit null counts as present and is passed on as null rather than defaulted;
                // here the two give the same result because the default is also null.
                4 -> {
                    expiration = this.expirationAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    turnover = this.longAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x10 and 0x20 cleared is -49, meaning both defaulted keys appeared. For
        // example, a body with only the four required keys leaves the mask at -1, and one with
        // turnover but no closestUpcomingExpiration gives -33; both take the synthetic-constructor
        // path.
        if (mask == -49) {
            return LoyaltyInfoDomain(
                discountCardName ?: throw ConstructorDefaultMarker.missingProperty(
                    "discountCardName", "discountCardName", reader),
                balance ?: throw ConstructorDefaultMarker.missingProperty("balance", "balance", reader),
                hold ?: throw ConstructorDefaultMarker.missingProperty("hold", "hold", reader),
                percentCashback ?: throw ConstructorDefaultMarker.missingProperty(
                    "percentCashback", "percentCashback", reader),
                expiration,
                turnover
            )
        }
        // Отсутствующие поля берут значения по умолчанию через синтетический конструктор
        val constructor = this.constructorRef
            ?: LoyaltyInfoDomain::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.java,
                Int::class.java,
                Int::class.java,
                LoyaltyInfoDomain.ClosestUpcomingExpiration::class.java,
                Long::class.javaObjectType,
                Int::class.java,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor takes the six values, then the mask, then a trailing null
        // marker. Each set bit of the mask makes it use that parameter's default instead of the
        // passed argument, and bits for parameters without defaults have no effect. Required
        // fields get the same missingProperty checks as on the direct path.
        return constructor.newInstance(
            discountCardName ?: throw ConstructorDefaultMarker.missingProperty(
                "discountCardName", "discountCardName", reader),
            balance ?: throw ConstructorDefaultMarker.missingProperty("balance", "balance", reader),
            hold ?: throw ConstructorDefaultMarker.missingProperty("hold", "hold", reader),
            percentCashback ?: throw ConstructorDefaultMarker.missingProperty(
                "percentCashback", "percentCashback", reader),
            expiration,
            turnover,
            mask,
            null
        )
    }

    /**
     * A null input throws, so optional values need nullSafe(). The Int fields are boxed with
     * Integer.valueOf to pass through the JsonAdapter<Int> API.
     */
    override fun toJson(writer: JsonOutputWriter, value_: LoyaltyInfoDomain?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("discountCardName")
        this.stringAdapter.toJson(writer, value_.discountCardName)
        writer.name("balance")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.balance))
        writer.name("hold")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.hold))
        writer.name("percentCashback")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.percentCashback))
        writer.name("closestUpcomingExpiration")
        // closestUpcomingExpiration and turnover are always named, even when null; whether those
        // null keys appear in the output depends on the writer's serializeNulls setting.
        this.expirationAdapter.toJson(writer, value_.closestUpcomingExpiration)
        writer.name("turnover")
        this.longAdapter.toJson(writer, value_.turnover)
        writer.endObject()
    }

    override fun toString(): String {
        return CacheWriteAction.buildWithCapacity(
            39, "GeneratedJsonAdapter(LoyaltyInfoDomain)")
    }
}
