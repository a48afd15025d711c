/*
 * One Function2 class that dispatches on id to four unrelated two-argument bodies, each casting
 * the captured obj to the type its branch expects. Id 0 recomposes a ladder filter fragment's
 * content, and id 1 wraps a CyteRenViewModel.NotificationPageLoader in SingleBuilder.create. Id 2
 * checks and copies a list for saving, and any other id draws a styled text whose tint depends on
 * whether the birth date is empty. The id fixed at construction decides which cast applies, so an
 * obj of another type fails with a ClassCastException when invoke runs.
 */
package app.composable.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coroutine.bridge.SingleBuilder;
import app.otp.StyledTextKt;
import app.ui.lambdas.ComposeUtils;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import editprofile.EditProfileUiState;
import kotlin.jvm.functions.Function2;
import cyteren.CyteRenViewModel;
import ru.galtano.mobile.ui.featureScreens.filters.ladder.LadderFilterFragment;
import saveable.SaverScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class MultiLambda implements Function2 {
    public final int id;
    public final Object obj;

    public MultiLambda(Object obj, int i) {
        this.id = i;
        this.obj = obj;
    }

    /**
     * The int argument is ignored; this overload always selects id 0.
     */
    public MultiLambda(LadderFilterFragment ladderFilterFragment, int i) {
        this.id = 0;
        this.obj = ladderFilterFragment;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        switch (this.id) {
            case 0:
                ((LadderFilterFragment) this.obj).Content((Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                CyteRenViewModel cyteRenViewModel = (CyteRenViewModel) this.obj;
                // obj is the int that, together with the view model, parameterises the loader;
                // obj2 is unused.
                int intValue = ((Integer) obj).intValue();
                CyteRenViewModel.NotificationPageLoader notificationPageLoader = new CyteRenViewModel.NotificationPageLoader(cyteRenViewModel, intValue, null);
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                // Runs with EmptyCoroutineContext, so this call adds no dispatcher or job of its
                // own.
                return SingleBuilder.create(context, notificationPageLoader);
            case 2:
                // Saves the list only when every non-null item can be saved.
                Function2 function2 = (Function2) this.obj;
                SaverScope saverScope = (SaverScope) obj;
                // The wrapped function produces the list to save from the scope and obj2.
                List list = (List) function2.invoke(saverScope, obj2);
                Collection collection = (Collection) list;
                int size = collection.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    // Null items are allowed; the first non-null item the scope rejects throws
                    // with its index, so a rejected item at index 2 stops the loop there.
                    if (item != null && !saverScope.canBeSaved(item)) {
                        throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + item).toString());
                    }
                }
                // An empty list saves as null; a non-empty one is copied into a new ArrayList.
                if (!collection.isEmpty()) {
                    result = new ArrayList(collection);
                } else {
                    result = null;
                }
                return result;
            default:
                EditProfileUiState editProfileUiState = (EditProfileUiState) this.obj;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // A value of 2 in the low two bits marks the inputs as unchanged; the body is
                // skipped only then, and only when the composer allows skipping.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = compose.LayoutBridge.padding(Modifier.Companion, 0.0f, 0.0f, 17, 0.0f, 11);
                    long tint;
                    if (editProfileUiState.isBirthDateEmpty()) {
                        // Each branch opens its own replace group with a distinct key, and the
                        // shared endReplaceGroup below closes it, so the two tint lookups sit in
                        // separate groups.
                        composer.startReplaceGroup(-1351871378);
                        tint = ((AppColors) composer.consume(DefaultCache.cache)).getPrimaryContent();
                    } else {
                        composer.startReplaceGroup(-1351870099);
                        tint = ((AppColors) composer.consume(DefaultCache.cache)).getSecondaryContent();
                    }
                    composer.endReplaceGroup();
                    StyledTextKt.styledText("", modifier, tint, 2131231106, composer, 438, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
