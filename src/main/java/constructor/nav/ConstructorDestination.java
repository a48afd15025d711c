/*
 * Abstract navigation destination. Its WithArgs subtype keeps the ConstructorArgs given to its
 * constructor in a public final field.
 */
package constructor.nav;

import ru.galtano.mobile.ui.featureScreens.constructor.model.ConstructorArgs;

public abstract class ConstructorDestination {

    public static final class WithArgs extends ConstructorDestination {

        public final ConstructorArgs args;

        public WithArgs(ConstructorArgs args) {
            this.args = args;
        }
    }
}
