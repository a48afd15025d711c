/*
 * Maps a text to a composable slot: a non-null string gets a new ComposableLambdaImpl around a
 * TextLambda with the stored colour and style, and null gives null.
 */
package app.ui.buttons;

import androidx.compose.ui.text.TextStyle;

import compose.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;

public final class TextLambdaFactory implements Function1 {
    public final long color;
    public final TextStyle style;

    public TextLambdaFactory(long color, TextStyle style) {
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object rawText) {
        String text = (String) rawText;
        // Nothing is cached, so each non-null call allocates a fresh pair of lambdas.
        if (text != null) {
            TextLambda textLambda = new TextLambda(text, this.color, this.style);
            return new ComposableLambdaImpl(-1840133226, textLambda, true);
        }
        return null;
    }
}
