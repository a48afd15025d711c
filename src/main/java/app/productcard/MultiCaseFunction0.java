/*
 * Wraps one captured object and a kind number, and on invoke runs the no-argument action chosen by
 * kind against that object, casting it to the type that case expects. Some cases compute a value,
 * such as the product's media count or a group's top score. The others perform a UI effect (hiding
 * an address form, opening a contacts page, navigating, toggling a flag, going back, showing a
 * list) and return Unit.
 */
package app.productcard;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import app.product.actions.ProductCardState;
import app.delivery2.AddressFormCallbacks;
import editprofile.EditProfileActions;
import app.imagedecoder.CategoryHelper;
import app.messages.ResourceMessage;
import app.strings.StringReplacer;
import app.scoring.ScoredGroup;
import app.scoring.ScoredItem;
import ru.galtano.mobile.R;
import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment;
import ru.galtano.mobile.ui.featureScreens.profile.ProfileFragment;
import ru.galtano.mobile.ui.featureScreens.reservationMap.ReservationMapFragment;
import ru.galtano.mobile.ui.featureScreens.settings.SettingsFragment;

public final class MultiCaseFunction0 implements Function0 {
    public final /* synthetic */ Object $tmp0;
    public final /* synthetic */ int kind;

    public /* synthetic */ MultiCaseFunction0(Object obj, int i) {
        this.kind = i;
        this.$tmp0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the media list size boxed as an Integer; the chain throws a
                // NullPointerException if any step along it is null.
                return Integer.valueOf(((ProductCardState.ContentState) this.$tmp0).productMainData.product.getMedia().size());
            case 1:
                // Largest score among the group's items, or 0 when the group is empty.
                ArrayList items = ((ScoredGroup) this.$tmp0).items;
                Object best;
                if (items.isEmpty()) {
                    best = null;
                } else {
                    best = items.get(0);
                    float bestValue = ((ScoredItem) best).score.value();
                    int lastIndex = CategoryHelper.lastIndex(items);
                    int i = 1;
                    // When lastIndex is below 1 the loop is skipped and the first item stands as
                    // the best.
                    if (1 <= lastIndex) {
                        while (true) {
                            Object candidate = items.get(i);
                            float value = ((ScoredItem) candidate).score.value();
                            // Only a strictly greater score replaces the current best, so ties
                            // keep the earlier item: scores 2, 5, 5 pick the item at index 1.
                            // Float.compare also ranks NaN above every number, so a NaN score wins
                            // once it is seen.
                            if (Float.compare(bestValue, value) < 0) {
                                best = candidate;
                                bestValue = value;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ScoredItem bestItem = (ScoredItem) best;
                return bestItem != null ? bestItem.score.value() : 0.0F;
            case 2:
                ((AddressFormCallbacks) this.$tmp0).onVisibilityChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) this.$tmp0;
                StringBuilder sb = new StringBuilder("https://www.shop.example");
                // A slash is appended between the base address and the path segment only when this
                // check returns false.
                if (!StringReplacer.startsWith("contacts", "/", false)) {
                    sb.append("/");
                }
                sb.append("contacts");
                String sb2 = sb.toString();
                BaseFragment.openUrl(profileFragment, sb2);
                return Unit.INSTANCE;
            case 4:
                BaseFragment.navigate((DashboardFragment) this.$tmp0, new ResourceMessage(R.id.action_global_search), null, 6);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState = (MutableState) this.$tmp0;
                // Toggles the stored boolean; the cast and unboxing throw if the state holds null
                // or a non-Boolean value.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                ((EditProfileActions) this.$tmp0).onBackPressed.invoke();
                return Unit.INSTANCE;
            case 7:
                ((ReservationMapFragment) this.$tmp0).setListVisible(true);
                return Unit.INSTANCE;
            default:
                // Both navigation cases pass a ResourceMessage wrapping a navigation action id,
                // with null and 6 as the remaining arguments.
                BaseFragment.navigate((SettingsFragment) this.$tmp0, new ResourceMessage(R.id.action_global_notification_settings), null, 6);
                return Unit.INSTANCE;
        }
    }
}
