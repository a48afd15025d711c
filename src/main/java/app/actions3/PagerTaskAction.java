/*
 * Runs one of nine actions, chosen by kind, against an untyped target, and returns Unit unless the
 * action yields a value. The actions read a pager's page count, navigate between screens, close or
 * hide sheets, enable a notification channel after opening app settings, drain a batch of list
 * producers, read a root position, or toggle a Boolean state. Every kind of 8 or more falls to the
 * toggle, and the target must have the type that its case casts to.
 */
package app.actions3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.user.ConsumerAdapterFive;
import batching.PendingBatch;
import collections.CollectionExtensions;
import collections.EmptyList;
import app.lambdas.ActionDispatcher;
import app.ui.extensions.IntentUtils;
import geometry.OffsetValue;
import app.dispatch.CaseFunction;
import layout.Coordinates;
import navigation.Destination;
import scroll.CoordinatesHolder;
import settings.NotificationTypes;
import reservation.map.SheetActions;
import singles.MapSingle;
import tasks.TaskRunner;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsEffect;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsFragment;
import ru.galtano.mobile.ui.featureScreens.notificationSettings.NotificationSettingsViewModel;
import ru.galtano.mobile.ui.featureScreens.sellaRio.SellaRioFragment;

public final class PagerTaskAction implements Function0 {
    public final int kind;
    public final Object target;

    public PagerTaskAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PagerState) this.target).getPageCount();
            case 1:
                // Navigates from the fragment to Destination.dashboard, passing null and 12
                // unchanged to BaseFragment.navigateTo.
                BaseFragment.navigateTo((FlappyBirdGameFragment) this.target, Destination.dashboard, null, 12);
                return Unit.INSTANCE;
            case 2:
                // Hands the target function to TaskRunner.run with null, 0L and 7 as fixed
                // arguments.
                TaskRunner.run(null, 0L, 7, (Function1) this.target);
                return Unit.INSTANCE;
            case 3:
                {
                    NotificationSettingsFragment notificationSettingsFragment = (NotificationSettingsFragment) this.target;
                    // The steps run in order: open the app's system settings, stop the screen's
                    // loading state, then request that the mobilepush setting be turned on.
                    IntentUtils.openAppSettings(notificationSettingsFragment);
                    notificationSettingsFragment.getViewModel().reducer.dispatch(NotificationSettingsEffect.StopLoading.INSTANCE);
                    NotificationSettingsViewModel viewModel = notificationSettingsFragment.getViewModel();
                    NotificationTypes.Channel mobilepush = NotificationTypes.Channel.mobilepush;
                    // updateSetting(true, mobilepush) returns a Single. It is wrapped in a
                    // MapSingle with a ConsumerAdapterFive around an ActionDispatcher for this
                    // view model, then subscribed through the view model together with a
                    // CaseFunction.
                    Single single = viewModel.notificationSettingRepository.updateSetting(true, mobilepush);
                    ActionDispatcher dispatcher = new ActionDispatcher(viewModel);
                    ConsumerAdapterFive consumer = new ConsumerAdapterFive(4, dispatcher);
                    viewModel.subscribeSingle(new MapSingle<>(single, consumer), new CaseFunction(viewModel));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PendingBatch batch = (PendingBatch) this.target;
                    List producers = batch.producers;
                    ArrayList list = new ArrayList<>();
                    int size = ((Collection) producers).size();
                    // Calls each producer once, in list order, and appends its list to the result,
                    // so the output keeps producer order. The size is read once, before the loop.
                    for (int i = 0; i < size; i++) {
                        CollectionExtensions.addAll((Iterable) (List) ((Function0) producers.get(i)).invoke(), list);
                    }
                    // Resetting producers after collecting means each pending producer runs only
                    // once; a second invoke with no new producers returns an empty list.
                    batch.producers = EmptyList.INSTANCE;
                    return list;
                }
            case 5:
                {
                    ((SheetActions) this.target).onClose.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                ((SellaRioFragment) this.target).setSheetVisible(false);
                return Unit.INSTANCE;
            case 7:
                {
                    Coordinates coordinates = (Coordinates) ((MutableState) ((CoordinatesHolder) this.target).coordinatesState).getValue();
                    // When the coordinates are not set yet, a fixed constant position is returned
                    // instead of a lookup. Otherwise the local origin 0L is mapped to root
                    // coordinates.
                    long position = coordinates != null ? coordinates.localToRoot(0L) : 9205357640488583168L;
                    return new OffsetValue(position);
                }
            default:
                {
                    MutableState state = (MutableState) this.target;
                    // Toggles the Boolean state; kind 8 and any larger kind reach this case.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
