/*
 * Converts PageBlockBannerCarouselDto.Banner to and from JSON objects with Moshi. fromJson accepts
 * keys in any order through a shared Options table, hands each value to a field adapter and
 * records in a bit mask which keys appeared. toJson writes all five keys back in a fixed order.
 * The only mutable state is a lazily cached reflective constructor, used when some keys were
 * absent.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import com.squareup.moshi.JsonWriter
import app.interaction.SharedUtils
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks.common.ConstructorPageLinkDto

/**
 * Field adapters are resolved from the given Moshi once, when the adapter is built, rather than
 * once per object.
 */
class PageBlockBannerCarouselDto_BannerJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageBlockBannerCarouselDto.Banner>() {
    
    /**
     * Order matters here: selectName returns each name's index in this list, and both the when
     * branches in fromJson and the mask bits 1, 2, 4, 8 and 16 follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageAdaptive",
        "imageDesktop",
        "link",
        "visibleFrom",
        "visibleTo"
    )
    
    /**
     * One nullable adapter is reused for all four String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageAdaptive"
    )
    
    private val nullableConstructorPageLinkDtoAdapter: JsonAdapter<ConstructorPageLinkDto?> =
        moshi.adapter(
            ConstructorPageLinkDto::class.java,
            emptySet(),
            "link"
        )
    
    /**
     * Volatile so that a constructor looked up on one thread is visible to others. A race can only
     * cause a second lookup, after which either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PageBlockBannerCarouselDto.Banner>? = null
    
    override fun toString(): String {
        return SharedUtils.buildMessage(
            55,
            "GeneratedJsonAdapter(PageBlockBannerCarouselDto.Banner)"
        )
    }
    
    /**
     * Duplicate keys are not rejected: a later occurrence overwrites the earlier value and clears
     * the same bit again.
     */
    override fun fromJson(reader: JsonReader): PageBlockBannerCarouselDto.Banner {
        var imageAdaptive: String? = null
        var imageDesktop: String? = null
        var link: ConstructorPageLinkDto? = null
        var visibleFrom: String? = null
        var visibleTo: String? = null
        // Starts with every bit set. Reading a key clears its bit, so a bit still set afterwards
        // means that key never appeared. A key that is present but carries JSON null still clears
        // its bit.
        var mask0 = -1
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageAdaptive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    imageDesktop = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = nullableConstructorPageLinkDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    visibleFrom = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    visibleTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // selectName returns -1 for names not in options. The name and its whole value
                    // are then skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // -1 with its low five bits cleared is -32, which means all keys were present and the
        // plain constructor applies. For example, if only link and visibleTo appear, the mask is
        // -1 and not 4 and not 16 = -21. Bits 1, 2 and 8 are still set, so the other path runs.
        return if (mask0 == -32) {
            PageBlockBannerCarouselDto.Banner(
                imageAdaptive = imageAdaptive,
                imageDesktop = imageDesktop,
                link = link,
                visibleFrom = visibleFrom,
                visibleTo = visibleTo
            )
        } else {
            // Some fields are missing: use the synthetic constructor that fills in the defaults by mask
            val localConstructor = constructorRef
                ?: PageBlockBannerCarouselDto.Banner::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ConstructorPageLinkDto::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // Cached after the first lookup so that later partial objects skip the
                    // reflection.
                    constructorRef = it
                }
            // The mask tells Kotlin's default-argument constructor which parameters to replace
            // with their declared defaults, and the trailing null fills the marker parameter. In
            // the -21 example, imageAdaptive, imageDesktop and visibleFrom take their defaults.
            localConstructor.newInstance(
                imageAdaptive,
                imageDesktop,
                link,
                visibleFrom,
                visibleTo,
                mask0,
                null
            )
        }
    }
    
    /**
     * Every key is written even when its value is null, and whether a null pair reaches the output
     * depends on the writer's serializeNulls setting. A null Banner throws instead of writing
     * anything.
     */
    override fun toJson(writer: JsonWriter, value_: PageBlockBannerCarouselDto.Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        
        writer.name("imageAdaptive")
        nullableStringAdapter.toJson(writer, value_.imageAdaptive)
        
        writer.name("imageDesktop")
        nullableStringAdapter.toJson(writer, value_.imageDesktop)
        
        writer.name("link")
        nullableConstructorPageLinkDtoAdapter.toJson(writer, value_.link)
        
        writer.name("visibleFrom")
        nullableStringAdapter.toJson(writer, value_.visibleFrom)
        
        writer.name("visibleTo")
        nullableStringAdapter.toJson(writer, value_.visibleTo)
        
        writer.endObject()
    }
}
