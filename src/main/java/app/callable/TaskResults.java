package app.callable;

import com.google.android.gms.tasks.Task;

/**
 * Reading a finished play-services Task: its result, or its failure thrown to the caller.
 */
public final class TaskResults {
    private TaskResults() {
    }

    /** The result of a successful task; a failed task throws its exception, a cancelled one CancellationException. */
    public static Object resultOf(Task<?> task) throws Exception {
        Exception exception = task.getException();
        if (exception != null) {
            throw exception;
        }
        return task.getResult();
    }
}
