// Stand-in for the ad SDK's report sink that takes finished reports.
package app.sdk;

public interface ReportSink {
    void submit(AdReport report);
}
