package ru.galtano.mobile.model.remoteDataModels.user

import Zb.p_2
import bc.c_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class EditProfileRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val editProfileCustomerAdapter: JsonAdapter<EditProfileCustomer> =
        moshi.adapter(EditProfileCustomer::class.java, emptySet(), "customer")

    override fun fromJson(reader: JsonReader): EditProfileRequest {
        var customer: EditProfileCustomer? = null

        reader.c()
        while (reader.i()) {
            when (reader.Y(options)) {
                -1 -> {
                    reader.a0()
                    reader.m0()
                }
                // An explicit null for customer fails here. A missing key fails after the loop
                // instead.
                0 -> customer = editProfileCustomerAdapter.fromJson(reader) ?: throw c_2.m(
                    "customer",
                    "customer",
                    reader,
                )
            }
        }
        reader.e()
        // Customer has no default, so the request cannot be built without it.
        return EditProfileRequest(
            customer = customer ?: throw c_2.g(
                "customer",
                "customer",
                reader,
            ),
        )
    }

    /**
     * Writes one key, "customer", with the nested object as its value.
     */
    override fun toJson(writer: p_2, value_: EditProfileRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.l("customer")
        editProfileCustomerAdapter.toJson(writer, value_.customer)
        writer.i()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EditProfileRequest)"
}
