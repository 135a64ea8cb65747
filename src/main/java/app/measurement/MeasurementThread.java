/*
 * A worker thread that lowers its own priority to the Android background level before running its
 * task.
 */
package app.measurement;

public final class MeasurementThread extends Thread {
    public MeasurementThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
