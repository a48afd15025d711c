/*
 * Bundles a clause list with three callbacks for registering a clause with a select instance,
 * processing its outcome and producing a cancellation handler. All fields are final and set once
 * in the constructor.
 */
package app.select;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import clauses.ClauseList;

public final class SelectClause<Q> {
    /**
     * The object the clause belongs to.
     */
    public final ClauseList clauses;

    /**
     * Registers the clause with a select instance.
     */
    public final Function3<Object, SelectInstance<?>, Object, Unit> regFunction;

    /**
     * Processes the selection result.
     */
    public final Function3<Object, Object, Object, Object> processFunction;

    /**
     * Given the select instance and two further values, returns a handler taking a throwable, a
     * value and a coroutine context.
     */
    public final Function3<SelectInstance<?>, Object, Object, Function3<Throwable, Object, CoroutineContext, Unit>> onCancellationFunction;

    /**
     * The parameters are raw Function3 values, so the field type arguments go unchecked when a
     * clause is built.
     */
    public SelectClause(ClauseList clauses, Function3 regFunction, Function3 processFunction,
                 Function3 onCancellation) {
        this.clauses = clauses;
        this.regFunction = regFunction;
        this.processFunction = processFunction;
        this.onCancellationFunction = onCancellation;
    }
}
