/*
 * Renders an event list screen in Compose and turns user actions into view model calls, analytics
 * events and navigation. Content reads the repository state from the view model and gives
 * SupportScaffold an EventListActions bundle whose lambdas do the work. Back and event taps do not
 * navigate inside those lambdas: they post an EventPageNavigation through postSingleEvents, and
 * handleSingleEvent later turns it into a NavController call. Filter taps store the chosen filter
 * on the view model and reload events, and refresh reuses that stored filter.
 */
package ru.galtano.mobile.ui.featureScreens.event.list

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import eventanalytics.EventAnalytics
import eventanalytics.linkPromotion
import eventanalytics.trackContentBlockClick
import app.support.EventListViewModel
import app.support.SupportScaffold
import app.snackbar.SnackbarType
import ru.galtano.mobile.R
import app.events3.EventListActions
import app.events3.EventListState
import app.events3.EventPageNavigation
import logging.Logger
import app.di.EventDetailNavAction
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.featureScreens.event.page.feature.model.EventPageArgs

@AndroidEntryPoint
internal class EventListFragment : Hilt_EventListFragment<EventPageNavigation, EventListViewModel>() {

    /**
     * The viewModels delegate scopes this to the fragment, so the stored filter survives
     * configuration changes along with the view model.
     */
    override val viewModel: EventListViewModel by viewModels<EventListViewModel>()


    @Composable
    override fun Content() {
        // collectAsState recomposes Content whenever the repository state flow emits, so the
        // scaffold is redrawn with the newest list state.
        val state = viewModel.repository.state.collectAsState().value
        val snackbarHost = snackbarHost

        // Each lambda below runs on a user interaction, except onEventVisible, which runs when the
        // scaffold reports that an item is shown.
        SupportScaffold(
            state = state,
            snackbarHostState = snackbarHost,
            actions = EventListActions(
                onBackClick = {
                    viewModel.postSingleEvents(EventPageNavigation.NavBack)
                },
                onEmailClick = {
                    try {
                        // ACTION_SENDTO with a mailto URI narrows the matching apps to email
                        // clients, and NEW_TASK lets the mail app open in its own task.
                        val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:culture@bookstore.example")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the intent, which sends control to the clipboard fallback.
                        startActivity(sendIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No mail app: copy the address to the clipboard instead
                        val clipboard =
                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                        clipboard.setPrimaryClip(
                            ClipData.newPlainText("Книжный магазин", "culture@bookstore.example")
                        )
                        // The snackbar is the only feedback in this path, because no mail app
                        // opened.
                        showSnackbar(getString(R.string.event_email_copied), SnackbarType.SUCCESS)
                    }

                },
                onFilterClick = {
                    // Filter constants map to analytics content blocks by position
                    val contentBlock = when (it.ordinal) {
                        // The mapping depends on the declaration order of the filter constants. A
                        // filter at ordinal 2 is tracked as CREATIVE_WORKSHOPS, so reordering or
                        // inserting constants changes which block is reported.
                        0 -> EventAnalytics.ContentBlock.ALL
                        1 -> EventAnalytics.ContentBlock.TOCK_SHOW_CONTENTS
                        2 -> EventAnalytics.ContentBlock.CREATIVE_WORKSHOPS
                        3 -> EventAnalytics.ContentBlock.MIND_GAMES
                        4 -> EventAnalytics.ContentBlock.KIDS_CLUB
                        5 -> EventAnalytics.ContentBlock.SEMINARS
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.analytics.tracker.trackContentBlockClick(contentBlock.blockName, "events")
                    viewModel.let { vm ->
                        if (vm.filter != it) {
                            // The analytics call above runs before this check, so a repeated tap
                            // on the active filter is still tracked but does not reload. The
                            // filter is stored before loading so that onRefreshClick later reloads
                            // with the same filter.
                            vm.filter = it
                            vm.getAllEvents(it)
                        } else {
                            Logger.log("Повторное нажатие на фильтр мероприятий: $it")
                        }
                    }
                },
                onRefreshClick = {
                    viewModel.getAllEvents(viewModel.filter)
                },
                onEventClick = {
                    val title = it.title
                    val linkPromotion = it.linkPromotion()
                    viewModel.analytics.tracker.firebaseLogger.logEvent(
                        bundleOf(
                            "content_type" to "events",
                            "content_block_name" to title,
                            "link_promotion" to linkPromotion
                        ),
                        "click_event"
                    )
                    viewModel.postSingleEvents(
                        EventPageNavigation.NavigateToEventDetail(EventPageArgs(it.code))
                    )
                },
                onEventVisible = {
                    val title = it.title
                    val linkPromotion = it.linkPromotion()
                    viewModel.analytics.tracker.firebaseLogger.logEvent(
                        bundleOf(
                            "content_type" to "events",
                            "content_block_name" to title,
                            "link_promotion" to linkPromotion
                        ),
                        "view_event"
                    )
                },
            )
        )
    }


    /**
     * Consumes the navigation events posted through postSingleEvents. NavBack pops the back stack,
     * and NavigateToEventDetail passes the event code, wrapped in EventPageArgs, on to the detail
     * destination.
     */
    override fun handleSingleEvent(event: EventPageNavigation) {
        when (event) {
            is EventPageNavigation.NavBack -> findNavController().navigateUp()
            is EventPageNavigation.NavigateToEventDetail -> navigateTo(EventDetailNavAction(event.args))
        }
    }


}
