/*
 * Fetches the review photos for an order and uploads one picked image, returning the server's id
 * and source as a Tag. getPhotos turns the API's DTOs into PictureResizable items. uploadPhoto
 * reads the image behind a Uri and writes it to a temp file, re-encoding it as JPEG at falling
 * quality when it is over the size limit. It then sends the file as a multipart part named "file"
 * and deletes the temp file. saveToTempFile is the shared fallback that copies a stream to disk
 * unchanged.
 */
package sytetra

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.range.Tag
import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import logging.Logger as Logger2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.model.network.apiservices.ReviewsApiService
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ReviewPhotoRepository(
    private val appInfoProvider: RequiredHeadersProvider,
    val reviewsApi: ReviewsApiService,
) : BaseApiRepository(appInfoProvider) {

    suspend fun getPhotos(orderNumber: String): List<PictureResizable> {
        val response = reviewsApi.getReviewPhotos(orderNumber)
        return response.data
            .mapNotNull { dto ->
                val id = dto.id
                val url = dto.url
                // Entries missing an id or a url are dropped, and an unrecognised cdn type falls
                // back to UNKNOWN instead of failing the whole list.
                if (id != null && url != null) {
                    val sourceKind =
                        ImageSourceKind.fromCdnType(dto.cdnType)
                            ?: ImageSourceKind.UNKNOWN
                    PictureResizable(
                        id,
                        url,
                        sourceKind,
                    )
                } else {
                    null
                }
            }
    }

    suspend fun uploadPhoto(imageUri: Uri): Tag {
        val contentResolver = appInfoProvider.context.contentResolver
        val inputStream = contentResolver.openInputStream(imageUri)

        val compressedFile = inputStream?.let { stream ->
            try {
                stream.use {
                    val originalBytes = stream.readBytes()
                    // Images of at most 3 × 1024 × 1024 = 3,145,728 bytes are uploaded as they
                    // are, with no decoding.
                    if (originalBytes.size <= MAX_FILE_SIZE_BYTES) {
                        saveToTempFile(ByteArrayInputStream(originalBytes))
                    } else {
                        val bitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.size)
                        if (bitmap == null) {
                            // Bytes that BitmapFactory cannot decode are still uploaded unchanged.
                            saveToTempFile(ByteArrayInputStream(originalBytes))
                        } else {
                            var quality = COMPRESSION_QUALITY
                            var result: File? = null
                            // Quality goes 85, 70, 55, 40, keeping the first file that fits the
                            // limit; the next step would be 25, which ends the loop.
                            while (quality >= MIN_COMPRESSION_QUALITY && result == null) {
                                val tempFile = File.createTempFile("compressed_upload", ".jpg")
                                FileOutputStream(tempFile).use { out ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                                }
                                if (tempFile.length() <= MAX_FILE_SIZE_BYTES) {
                                    result = tempFile
                                } else {
                                    tempFile.delete()
                                    quality -= QUALITY_STEP
                                }
                            }
                            // If even quality 40 is too large, the original bytes are uploaded.
                            result ?: saveToTempFile(ByteArrayInputStream(originalBytes))
                        }
                    }
                }
            } catch (e: Exception) {
                Logger2.logError(e, "Error creating compressed file")
                // The first stream is already closed by use, so the Uri is reopened to copy the
                // raw content after any failure.
                contentResolver.openInputStream(imageUri)?.use { saveToTempFile(it) }
            }
        }

        // A null here means the Uri could not be opened or no temp file could be written.
        val file = compressedFile ?: throw IllegalArgumentException("Не удалось создать файл")

        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        val response = try {
            reviewsApi.uploadFile(part)
        } finally {
            // The temp file is removed whether the upload returns or throws.
            file.delete()
        }

        val id = response.id ?: throw IllegalStateException("id is null")
        // A missing src becomes an empty string, while a missing id fails the upload.
        val src = response.src.orEmpty()
        return Tag(id, src)
    }

    companion object {

        private const val COMPRESSION_QUALITY = 85
        private const val MIN_COMPRESSION_QUALITY = 40
        private const val QUALITY_STEP = 15
        private const val MAX_FILE_SIZE_BYTES = 3 * 1024 * 1024 // 3 МБ

        @JvmStatic
        private fun saveToTempFile(stream: InputStream): File? {
            return try {
                val tempFile = File.createTempFile("upload", ".jpg")
                FileOutputStream(tempFile).use { outputStream ->
                    stream.copyTo(outputStream)
                }
                tempFile
            } catch (e: Exception) {
                Logger2.logException(e)
                null
            }
        }
    }
}
