package ru.galtano.mobile.model.network.apiservices

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FilesApiService {
    @Streaming
    @GET("v1/eshop-certificates/pdf/{id}/")
    suspend fun getPdfFileForCertificate(
        @Path("id") id: String,
        @Header("Accept") accept: String,
    ): ResponseBody

    /** A PDF by its link (a certificate's pdfLink): an absolute link replaces the base URL, a relative one resolves against it. */
    @Streaming
    @GET
    suspend fun getPdfFile(
        @Url link: String,
        @Header("Accept") accept: String,
    ): ResponseBody
}
