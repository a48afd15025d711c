/*
 * Holds a modifier, a text field value, a title, a list and two callbacks, and replays them into a
 * Compose call on every invocation. The changed value is always 7, and the incoming Integer is
 * only cast.
 */
package app.ui.shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls TestEndpointListSection (the in-shop endpoint section) with the captured arguments each time it is invoked.
 */
public final class ProductListContent implements Function2 {

    public final Modifier modifier;

    public final TextFieldValue textFieldValue;

    public final String title;

    public final List items;

    public final Function1 onQueryChange;

    public final Function1 onItemSelected;

    /**
     * The trailing int is accepted but not stored.
     */
    public ProductListContent(Modifier modifier, TextFieldValue textFieldValue, String str, List list, Function1 function1, Function1 function12, int i7) {
        this.modifier = modifier;
        this.textFieldValue = textFieldValue;
        this.title = str;
        this.items = list;
        this.onQueryChange = function1;
        this.onItemSelected = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.updateChangedFlags(7);
        // onQueryChange and onItemSelected are both Function1, so swapping their positions would
        // still compile but give each callback the other's role.
        EndpointScreensKt.TestEndpointListSection(this.modifier, this.textFieldValue, this.title, this.items, this.onQueryChange, this.onItemSelected, composer, changed);
        return Unit.INSTANCE;
    }
}
