// Stand-in for a measurement scheduled task: scheduledAt is the time it was scheduled (0 when not), execute runs its work.
package measurementcore;

public class ScheduledTask {

    public long scheduledAt;
    public final Runnable work;

    public ScheduledTask(Runnable work) {
        this.work = work;
    }

    public void execute() {
        work.run();
    }
}
