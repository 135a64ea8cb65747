package app.measurement;

public final class MeasurementThread extends Thread {
    public MeasurementThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    @Override
    public final void run() {
        // Background priority
        android.os.Process.setThreadPriority(10);
        super.run();
    }
}
