/*
 * Bottom-sheet fragment whose view is a ComposeView showing an auth dialog for a Uri passed in its
 * arguments. onCreateView reads the title and description resources through decodeBase64Safe and
 * formats the description with the partner name from the token view model. It then reads the Uri.
 * With no Uri the sheet dismisses itself and returns the empty view; otherwise it tracks a Show
 * event through the auth view model and then sets the content.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.runtime.currentComposer
import sid.sdk.auth.R

/**
 * Dialog that offers to continue to the Sb app for the uri passed in the arguments.
 */
public class OpenSbDialogFragment : OfferBottomSheetFragment() {
    /**
     * Synchronized mode runs the initializer once even if the value is first read from several
     * threads; here it is first read in onCreateView.
     */
    public val authViewModel: Lazy<AnalyticsStorages> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = AuthViewModelLambda.viewModelFactory,
    )

    /**
     * NONE mode does no locking; this delegate is read only from onCreateView.
     */
    private val tokenViewModel: UiRamStorageViewModel by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = FragmentViewModelLambda(
            fragment = this,
            storeOwnerProvider = FragmentProvider(this),
        ),
    )

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(context = requireContext())

        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        val title = EncodingUtils.decodeBase64Safe(
            encoded = getString(R.string.sid_open_sb_title),
        )

        // Mode 63 is Html.FROM_HTML_MODE_COMPACT; toString drops the spans, leaving plain text
        // that becomes the format pattern below.
        val description = Html.fromHtml(
            EncodingUtils.decodeBase64Safe(
                encoded = getString(R.string.sid_open_sb_description),
            ),
            63,
        ).toString()

        // The cast throws if uiRamStorage is another type. Without a partner name, the partner string
        // fills the description's format argument.
        val formatArg = (tokenViewModel.uiRamStorage as UiStateHolder).partnerProperty.value.partnerName
            ?: composeView.context.getString(R.string.sid_open_sb_service_partner)

        // Takes one argument only: extra specifiers in the pattern throw
        // MissingFormatArgumentException, and a pattern without a specifier leaves the argument
        // unused.
        val dataDescription = String.format(description, formatArg)

        val continueButtonText = getString(R.string.sid_ds_continue)

        val authByText = getString(R.string.sid_auth_by_continue)

        // From API 33 the uri is read through the typed Bundle.getParcelable, and older versions
        // read the "uri" key. Both give null when there are no arguments.
        val authDialogData = if (Build.VERSION.SDK_INT >= 33) {
            val bundle = arguments

            bundle?.let { it.getParcelable("uri", Uri::class.java) } as Uri?
        } else {
            val bundle = arguments

            bundle?.getParcelable<Uri>("uri")
        }

        if (authDialogData == null) {
            // Allows state loss, so dismissing after state has been saved does not throw; the view
            // is still returned because onCreateView must return one.
            dismissAllowingStateLoss()
            return composeView
        }

        val analyticsStorages = authViewModel.value

        // Both storages are cast, so another type throws ClassCastException here; the event's
        // value is the decoded title.
        analyticsStorages.analyticCollector.track(
            event = App2AppDialogModel(
                eventType = "Show",
                channel = (analyticsStorages.generalRamStorage as StandStorage).standKey,
                logUid = (analyticsStorages.authRamStorage as SidAuthStateHolder).sessionId,
                partnerName = packageId,
                clientId = (analyticsStorages.generalRamStorage as StandStorage).partnerId,
                value = title,
            ),
        )

        composeView.setContent {
            AuthDialogContent(
                title,
                dataDescription,
                continueButtonText,
                authByText,
                this@OpenSbDialogFragment,
                authDialogData,
            ).invoke(currentComposer, 0)
        }

        return composeView
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}
