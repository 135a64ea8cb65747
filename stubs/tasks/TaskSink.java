// Stand-in for the tasks library's completion source: keeps the result or the error it is given.
package tasks;

/**
 * A second setResult or setError here overwrites the first, whereas the tasks library throws
 * IllegalStateException once the task is already complete.
 */
public final class TaskSink {
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
