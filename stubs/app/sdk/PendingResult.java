// Stand-in for the SDK's pending result: done once its value is set.
package app.sdk;

public class PendingResult {

    private boolean done;
    private Object value;

    public void complete(Object value) {
        this.value = value;
        this.done = true;
    }

    public boolean isDone() {
        return done;
    }

    public Object get() {
        if (!done) {
            throw new IllegalStateException("Not completed");
        }
        return value;
    }
}
