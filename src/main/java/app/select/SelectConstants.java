/*
 * Shared NamedSymbol markers for three select states, a no-result value and a clause parameter,
 * each built with its own name and 1.
 */
package app.select;

import paging.NamedSymbol;

public final class SelectConstants {
    public static final NamedSymbol STATE_REG = new NamedSymbol("STATE_REG",1);
    public static final NamedSymbol STATE_COMPLETED = new NamedSymbol("STATE_COMPLETED",1);
    public static final NamedSymbol STATE_CANCELLED = new NamedSymbol("STATE_CANCELLED",1);
    public static final NamedSymbol NO_RESULT = new NamedSymbol("NO_RESULT",1);
    public static final NamedSymbol PARAM_CLAUSE_0 = new NamedSymbol("PARAM_CLAUSE_0",1);
}
