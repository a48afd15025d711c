package ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import composeLambdas.CorpCertificateScreen
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType
import ui.DefaultViewModel

@AndroidEntryPoint
class AboutCorpCertificateFragment : Hilt_AboutCorpCertificateFragment<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    @Composable
    override fun Content() {
        // CorpCertificateScreen supplies the phone and email strings to openDialer and
        // openEmailApp. Back pops this screen, and the action opens certificate checkout.
        CorpCertificateScreen(
            snackbarHost = snackbarHost,
            onBackClick = { navigateBack() },
            onActionClick = { navigate(ActionOnlyNavDirections(R.id.action_global_shops)) },
            onCallClick = ::openDialer,
            onMailClick = ::openEmailApp
        )
    }

    /**
     * Функция для открытия почтового приложения.
     *
     * Создает интент для открытия экрана для отправки сообщения
     * и стартует его. Если не удалось, показывает снэкбар с ошибкой.
     *
     * @param email почта.
     */
    private fun openEmailApp(email: String) {
        // Создаем интент.
        val intent = Intent(Intent.ACTION_SENDTO)
        // Добавляем данные интента, а именно Uri.
        // Здесь это почта.
        intent.data = email.toUri()

        // Catches any Throwable from startActivity, not only a missing mail app, and shows an
        // error snackbar instead of crashing. No scheme is prepended here, unlike "tel:" in
        // openDialer, so the email string becomes the Uri exactly as passed.
        try {
            // Попытка стартовать.
            startActivity(intent)
        } catch (e: Throwable) {
            // Падает если не нашел подходящее приложение,
            // тогда выкидываем сообщение об ошибке.
            showSnackbar(
                message = "Чтобы продолжить, установите подходящее приложение.",
                type = SnackbarType.ERROR
            )
        }
    }

    /**
     * Функция для открытия набора номера в телефоне.
     *
     * @param phone телефон.
     */
    private fun openDialer(phone: String) {
        // Создаем интент.
        val intent = Intent(Intent.ACTION_DIAL)
        // Добавляем данные интента - номер.
        intent.data = "tel:$phone".toUri()

        // Стартуем интент.
        startActivity(intent)
    }

}
