/*
 * Converts between JSON objects and PageConstructorBlockDto.Configuration values through Moshi,
 * handing each property to a per-type adapter obtained from the Moshi instance when the adapter is
 * built. fromJson streams the object's keys and matches each against a fixed name table. It stores
 * the decoded value in a local and records which keys were seen in a bitmask. If all 23 keys
 * appeared it calls the constructor directly; otherwise it calls Kotlin's synthetic
 * default-arguments constructor, found by reflection once and cached in a shared field. toJson
 * writes all 23 names back in the same fixed order.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as ClsJvm
import com.squareup.moshi.JsonWriter as JsonOutputWriter
import com.squareup.moshi.internal.Util as ConstructorDefaultMarker

class PageConstructorBlockDto_ConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageConstructorBlockDto.Configuration>() {

    /**
     * The position of each name is the index selectName returns, and index i pairs with mask bit 1
     * shl i and with constructor parameter i. Reordering, inserting or removing a name therefore
     * needs the same change in the when branches, the bit constants, the getDeclaredConstructor
     * list and the newInstance arguments. Index 18 is the JSON key "file", which fills the
     * imageFile property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text", "heading", "authorId", "bookDescription", "bookId", "bookIds", "description",
            "seriesId", "sort", "level", "style", "caption", "alignment", "bookIsbn", "items",
            "withBackground", "withBorder", "stretched", "file", "videoId", "videoIds", "images",
            "cards"
        )

    /**
     * One String adapter serves all nine string properties; the last argument only labels the
     * adapter and plays no part in matching keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Shared by authorId, seriesId and items; the parameterized type List<String> makes Moshi
     * build an adapter that decodes each element as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(ClsJvm.newParameterizedType(List::class.java, String::class.java), emptySet(), "authorId")

    private val nullableListOfNullableBookDescriptionAdapter:
        JsonAdapter<List<PageConstructorBlockDto.Configuration.BookDescription>?> =
        moshi.adapter(ClsJvm.newParameterizedType(List::class.java, PageConstructorBlockDto.Configuration.BookDescription::class.java), emptySet(), "bookDescription")

    /**
     * Shared by bookId, bookIds, bookIsbn and videoIds; Moshi's adapter for Any yields a String, a
     * Double for any JSON number, a Boolean, a List, a Map or null, so callers must check the
     * runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "bookId")

    /**
     * javaObjectType requests java.lang.Boolean, so a null value can be held as null instead of
     * being forced to a primitive false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "withBackground")

    private val nullableImageFileAdapter: JsonAdapter<PageConstructorBlockDto.Configuration.ImageFile?> =
        moshi.adapter(PageConstructorBlockDto.Configuration.ImageFile::class.java, emptySet(), "imageFile")

    /**
     * The element adapters for GalleryImage and Card come from the same Moshi instance, so they
     * are whatever that instance has registered for those classes.
     */
    private val nullableListOfGalleryImageAdapter:
        JsonAdapter<List<PageConstructorBlockDto.Configuration.GalleryImage>?> =
        moshi.adapter(ClsJvm.newParameterizedType(List::class.java, PageConstructorBlockDto.Configuration.GalleryImage::class.java), emptySet(), "images")

    private val nullableListOfCardAdapter:
        JsonAdapter<List<PageConstructorBlockDto.Configuration.Card>?> =
        moshi.adapter(ClsJvm.newParameterizedType(List::class.java, PageConstructorBlockDto.Configuration.Card::class.java), emptySet(), "cards")

    /**
     * Filled by the first fromJson call that meets an object lacking some key; Volatile makes the
     * stored constructor visible to other threads, and concurrent first calls can at worst each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PageConstructorBlockDto.Configuration>? = null

    /**
     * The locals start as null, but for an absent key that null is only a placeholder: its mask
     * bit stays set and the synthetic constructor substitutes the declared default instead.
     */
    override fun fromJson(reader: JsonReader): PageConstructorBlockDto.Configuration {
        // Each property read clears its bit; any bit still set means that parameter takes its default.
        var mask = -1

        var text: String? = null
        var heading: String? = null
        var authorId: List<String>? = null
        var bookDescription: List<PageConstructorBlockDto.Configuration.BookDescription>? = null
        var bookId: Any? = null
        var bookIds: Any? = null
        var description: String? = null
        var seriesId: List<String>? = null
        var sort: String? = null
        var level: String? = null
        var style: String? = null
        var caption: String? = null
        var alignment: String? = null
        var bookIsbn: Any? = null
        var items: List<String>? = null
        var withBackground: Boolean? = null
        var withBorder: Boolean? = null
        var stretched: Boolean? = null
        var imageFile: PageConstructorBlockDto.Configuration.ImageFile? = null
        var videoId: String? = null
        var videoIds: Any? = null
        var images: List<PageConstructorBlockDto.Configuration.GalleryImage>? = null
        var cards: List<PageConstructorBlockDto.Configuration.Card>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside the table is consumed together with its value so the loop
                    // stays aligned on the next name; mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null decodes to null and still clears bit 0, so the
                    // constructor receives null rather than the default; if a key repeats, the
                    // later value wins and the bit simply stays cleared.
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1).inv())
                }

                1 -> {
                    heading = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((2).inv())
                }

                2 -> {
                    authorId = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and ((4).inv())
                }

                3 -> {
                    bookDescription = nullableListOfNullableBookDescriptionAdapter.fromJson(reader)
                    mask = mask and ((8).inv())
                }

                4 -> {
                    bookId = nullableAnyAdapter.fromJson(reader)
                    mask = mask and ((16).inv())
                }

                5 -> {
                    bookIds = nullableAnyAdapter.fromJson(reader)
                    mask = mask and ((32).inv())
                }

                6 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((64).inv())
                }

                7 -> {
                    seriesId = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and ((128).inv())
                }

                8 -> {
                    sort = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((256).inv())
                }

                9 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((512).inv())
                }

                10 -> {
                    style = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((1024).inv())
                }

                11 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((2048).inv())
                }

                12 -> {
                    alignment = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((4096).inv())
                }

                13 -> {
                    bookIsbn = nullableAnyAdapter.fromJson(reader)
                    mask = mask and ((8192).inv())
                }

                14 -> {
                    items = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and ((16384).inv())
                }

                15 -> {
                     withBackground =
                        nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((32768).inv())
                }

                16 -> {
                    withBorder =
                        nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((65536).inv())
                }

                17 -> {
                    stretched =
                        nullableBooleanAdapter.fromJson(reader)
                    mask = mask and ((131072).inv())
                }

                18 -> {
                    imageFile = nullableImageFileAdapter.fromJson(reader)
                    // 262144 is 1 shl 18, matching the position of "file" in options; every branch
                    // uses the bit 1 shl its index.
                    mask = mask and ((262144).inv())
                }

                19 -> {
                    videoId = nullableStringAdapter.fromJson(reader)
                    mask = mask and ((524288).inv())
                }

                20 -> {
                    videoIds = nullableAnyAdapter.fromJson(reader)
                    mask = mask and ((1048576).inv())
                }

                21 -> {
                    images = nullableListOfGalleryImageAdapter.fromJson(reader)
                    mask = mask and ((2097152).inv())
                }

                22 -> {
                    cards = nullableListOfCardAdapter.fromJson(reader)
                    mask = mask and ((4194304).inv())
                }
            }
        }
        // The loop ends only when hasNext is false, so the reader sits at the closing brace;
        // endObject consumes it so a caller reading an enclosing structure continues at the next
        // token.
        reader.endObject()

        // -1 with bits 0 through 22 cleared equals -(1 shl 23) = -8388608, so this branch runs
        // only when every one of the 23 keys was present, even with null values; then no default
        // is needed and no reflection is used.
        if (mask == -8388608) {
            return PageConstructorBlockDto.Configuration(
                text = text,
                heading = heading,
                authorId = authorId,
                bookDescription = bookDescription,
                bookId = bookId,
                bookIds = bookIds,
                description = description,
                seriesId = seriesId,
                sort = sort,
                level = level,
                style = style,
                caption = caption,
                alignment = alignment,
                bookIsbn = bookIsbn,
                items = items,
                withBackground = withBackground,
                withBorder = withBorder,
                stretched = stretched,
                imageFile = imageFile,
                videoId = videoId,
                videoIds = videoIds,
                images = images,
                cards = cards
            )
        }

        // Reading the field once into a local means the null check and the later call use the same
        // reference even if another thread assigns the field meanwhile.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin compiles a constructor with default arguments into a synthetic one that takes
            // the same parameters plus an Int bitmask and a DefaultConstructorMarker. This list
            // must give the erased JVM types in declaration order or getDeclaredConstructor throws
            // NoSuchMethodException. One Int suffices because 23 parameters need only 23 bits.
            localConstructor = PageConstructorBlockDto.Configuration::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.util.List::class.java,
                java.util.List::class.java,
                java.lang.Object::class.java,
                java.lang.Object::class.java,
                java.lang.String::class.java,
                java.util.List::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Object::class.java,
                java.util.List::class.java,
                java.lang.Boolean::class.javaObjectType,
                java.lang.Boolean::class.javaObjectType,
                java.lang.Boolean::class.javaObjectType,
                PageConstructorBlockDto.Configuration.ImageFile::class.java,
                java.lang.String::class.java,
                java.lang.Object::class.java,
                java.util.List::class.java,
                java.util.List::class.java,
                Int::class.javaPrimitiveType,
                ConstructorDefaultMarker.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }

        // mask tells the synthetic constructor which parameters to replace with defaults: if only
        // "text" and "cards" were read, bits 0 and 22 are cleared and the other 21 parameters take
        // their defaults, ignoring the null placeholders passed for them. The final null fills the
        // marker slot.
        return localConstructor.newInstance(
            text,
            heading,
            authorId,
            bookDescription,
            bookId,
            bookIds,
            description,
            seriesId,
            sort,
            level,
            style,
            caption,
            alignment,
            bookIsbn,
            items,
            withBackground,
            withBorder,
            stretched,
            imageFile,
            videoId,
            videoIds,
            images,
            cards,
            mask,
            null
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; as the message says, callers that
     * need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonOutputWriter, value_: PageConstructorBlockDto.Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, null or not, in the order of the options table, and a null is
        // passed to its adapter as is.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("heading")
        nullableStringAdapter.toJson(writer, value_.heading)
        writer.name("authorId")
        nullableListOfStringAdapter.toJson(writer, value_.authorId)
        writer.name("bookDescription")
        nullableListOfNullableBookDescriptionAdapter.toJson(writer, value_.bookDescription)
        writer.name("bookId")
        nullableAnyAdapter.toJson(writer, value_.bookId)
        writer.name("bookIds")
        nullableAnyAdapter.toJson(writer, value_.bookIds)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("seriesId")
        nullableListOfStringAdapter.toJson(writer, value_.seriesId)
        writer.name("sort")
        nullableStringAdapter.toJson(writer, value_.sort)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value_.style)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value_.caption)
        writer.name("alignment")
        nullableStringAdapter.toJson(writer, value_.alignment)
        writer.name("bookIsbn")
        nullableAnyAdapter.toJson(writer, value_.bookIsbn)
        writer.name("items")
        nullableListOfStringAdapter.toJson(writer, value_.items)
        writer.name("withBackground")
        nullableBooleanAdapter.toJson(writer, value_.withBackground)
        writer.name("withBorder")
        nullableBooleanAdapter.toJson(writer, value_.withBorder)
        writer.name("stretched")
        nullableBooleanAdapter.toJson(writer, value_.stretched)
        // imageFile goes out under the key "file", the same key fromJson reads, so a round trip
        // keeps it.
        writer.name("file")
        nullableImageFileAdapter.toJson(writer, value_.imageFile)
        writer.name("videoId")
        nullableStringAdapter.toJson(writer, value_.videoId)
        writer.name("videoIds")
        nullableAnyAdapter.toJson(writer, value_.videoIds)
        writer.name("images")
        nullableListOfGalleryImageAdapter.toJson(writer, value_.images)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value_.cards)
        writer.endObject()
    }

    /**
     * The capacity 59 equals the length of the fixed text, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(PageConstructorBlockDto.Configuration)") }
}
