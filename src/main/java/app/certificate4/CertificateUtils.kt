package app.certificate4

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.R
import java.net.URLEncoder
import logging.Logger as Logger2

/**
 * Формирует URL изображения подарочного сертификата
 * * @param certificateId ID сертификата (например, 156)
 * @return "https://cdn.store.example/images/certificates/156.jpg"
 */
fun certificateImageUrl(certificateId: Int): String {
    // The id is an Int, so it needs no encoding. For example, 156 ends the path with "156.jpg".
    return "https://cdn.store.example/images/certificates/$certificateId.jpg"
}

/**
 * Формирует ссылку-Demo версии подарочного сертификата
 * * @param idVisual  ID (например, 12)
 * @param idCategory  параметр "p" (например, 1)
 * @param message   кастомное сообщение
 * @return ссылка на demo версию сертификата (например,
 * "https://www.store.example/certificate/demo?i=12&m=Желаем+счастья&p=1"
 */
fun demoCertificateUrl(idVisual: Int, idCategory: Int, message: String): String {
    // Parameters always come in the order i, m, p. m is left out when the message is empty or only
    // whitespace.
    val params = mutableListOf<String>()

    params.add("i=${URLEncoder.encode(idVisual.toString(), "UTF-8")}")
    if (!message.isBlank()) {
        // URLEncoder uses form encoding: spaces become '+' and non-ASCII letters become UTF-8
        // percent escapes.
        params.add("m=${URLEncoder.encode(message, "UTF-8")}")
    }
    params.add("p=${URLEncoder.encode(idCategory.toString(), "UTF-8")}")

    return "https://www.store.example/certificate/demo?" + params.joinToString("&")
}

/***
 * Отправка нотификации при успешном скачивании сертификата
 */
fun showDownloadNotification(context: Context, uri: Uri) {
    // Any exception is logged and swallowed, so no notification appears and the caller is not
    // told.
    try {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Создаем канал уведомлений
        val channelId = "bk_download_channel"
        val channel = NotificationChannel(
            channelId,
            "Загрузки",
            NotificationManager.IMPORTANCE_DEFAULT // Важность (со звуком)
        ).apply {
            description = "Уведомления о загруженных файлах"
        }
        // This runs on every call. If a channel with this id already exists, it keeps the
        // importance the user chose.
        notificationManager.createNotificationChannel(channel)

        // Интент для открытия PDF
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setDataAndType(uri, "application/pdf")
        // The viewer app can open the content Uri only through this read grant.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(context, 0, viewIntent, flags)

        // Строим уведомление
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle("Файл скачан") // Заголовок
            .setContentText("Файл успешно сохранен") // Текст
            .setSmallIcon(R.drawable.ic_tabbar_featured_fg) // Иконка
            .setContentIntent(pendingIntent) // При нажатии
            .setAutoCancel(true) // Закрыть при нажатии
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // ID уведомления
        val notificationId = System.currentTimeMillis().toInt()
        // Truncating the millisecond time gives each download its own id, so a new notification
        // does not replace an earlier one.
        notificationManager.notify(notificationId, builder.build())

    } catch (e: Exception) {
        Logger2.e(e)
    }
}

/** The certificate helpers under the object name the certificate screens call them by. */
object CertificateUtils {
    fun showDownloadNotification(context: Context, uri: Uri) = app.certificate4.showDownloadNotification(context, uri)
}
