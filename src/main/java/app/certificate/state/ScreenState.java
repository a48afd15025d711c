/*
 * Describes the screen's load status as subclasses. Idle and Loading are shared singletons, while
 * Failed and Content each wrap a Compose TextFieldValue, so error text and loaded data are carried
 * in the same text-plus-selection type that text fields use.
 */
package app.certificate.state;

import androidx.compose.ui.text.input.TextFieldValue;

public abstract class ScreenState {

    public static final class Idle extends ScreenState {

        public static final ScreenState.Idle INSTANCE = new ScreenState.Idle();
    }

    public static final class Loading extends ScreenState {

        public static final ScreenState.Loading INSTANCE = new ScreenState.Loading();
    }

    public static final class Failed extends ScreenState {
        public final TextFieldValue error;



        public Failed(final TextFieldValue error) {
            this.error = error;
        }
    }

    public static final class Content extends ScreenState {
        public final TextFieldValue data;


        public Content(final TextFieldValue data) {
            this.data = data;
        }
    }
}
