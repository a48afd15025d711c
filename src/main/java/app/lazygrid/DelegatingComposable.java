/*
 * Holds the arguments for one of two composable calls and replays that call when Compose invokes
 * it with a Composer. The variant fixed by the constructor picks the branch in invoke.
 */
package app.lazygrid;

import androidx.compose.runtime.Composer;

import app.cities.CityItem;
import app.ui.lambdas.ComposeUtils;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The constructor sets variant, and with it the meaning of first, second and number: 0 means a
 * grid target, an index and a key, and 1 means a city name, a click action and changed flags.
 */
public final class DelegatingComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final int number;
    public final Object second;

    /**
     * The trailing int is dropped, so variant 0 carries no changed flags of its own and always
     * passes a fixed value of 1.
     */
    public DelegatingComposable(LazyGridThunkTarget target, int index, Object key, int ignored) {
        this.variant = 0;
        this.first = target;
        this.number = index;
        this.second = key;
    }

    public DelegatingComposable(String city, Function0 action, int changed) {
        this.variant = 1;
        this.first = city;
        this.second = action;
        this.number = changed;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        switch (this.variant) {
            case 0:
                LazyGridThunkTarget target = (LazyGridThunkTarget) this.first;
                Composer composer = (Composer) value1;
                ((Integer) value2).getClass();
                int flags = ComposeUtils.updateChangedFlags(1);
                // The stored index and key go unchanged into the target's itemContent, so the item
                // this lambda draws is fixed when it is created.
                target.itemContent(this.number, this.second, composer, flags);
                return Unit.INSTANCE;
            default:
                String city = (String) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) value1;
                ((Integer) value2).intValue();
                // Bit 0 is set on the saved flags before the call.
                CityItem.Content(city, function0, composer2, ComposeUtils.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
