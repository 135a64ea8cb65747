/*
 * Runs one of several jobs chosen by type, casting subject and target to the two inputs that
 * branch expects, so callers must pair each type with matching objects. Jobs include routing a
 * service request, delivering a built payload, forwarding an ad event, supplying an app set ID,
 * finishing tag container loading and scheduling its refresh, starting a preview load, processing
 * an app, publishing a setting to a waiting thread, and setting up measurement engine components.
 * Each branch changes the objects it was given directly. The preview branch may queue this same
 * task on the manager's deferred list while the manager is in state 2.
 */
package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzq;

import appset.AppSetIdException;
import appset.AppSetIdStore;
import appsetid.AppSetIdValue;
import checks.Checks;
import markers.ArgumentMarker;
import runtime.Services;
import tasks.TaskSink;

import tagmanager.ContainerLoadResult;
import tagmanager.ContainerManager;
import tagmanager.ContainerRuntime;
import tagmanager.Logger;
import tagmanager.PendingEvent;
import tagmanager.RefreshPolicy;
import tagmanager.RuntimeConfig;
import tagmanager.ServiceConnector;
import tagmanager.TagEvaluator;

import measurement.EngineConfig;
import measurement.EnginePreferences;
import measurement.EventValidator;
import measurement.Flags;
import measurement.LocalStore;
import measurement.LongPreference;
import measurement.MeasurementEngine;
import measurement.MeasurementProxy;
import measurement.NetworkClient;
import measurement.ServiceHost;
import measurement.ServiceImpl;
import measurement.SessionManager;
import measurement.UploadController;
import measurement.UploadScheduler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import sdk.AdEvent;
import sdk.AdExecutor;
import sdk.AdLogger;
import sdk.EventForwarder;
import sdk.PayloadBuilder;
import sdk.PayloadCallback;
import sdk.RuntimePayload;
import sdk.RuntimeResources;

public final class BackgroundTask
implements Runnable {
    /**
     * Selects the branch of run: 0 through 8 pick a job, and any other value runs the measurement
     * engine setup in the default branch.
     */
    public final int type;
    /**
     * subject and target carry the job's two inputs; each branch casts them to its own types, so a
     * mismatched pair fails with ClassCastException only when run executes.
     */
    public final Object subject;
    public final Object target;

    /**
     * Stores subject and target in argument order, the order run reads them in.
     */
    public BackgroundTask(Object subject, Object target, int type) {
        this.type = type;
        this.subject = subject;
        this.target = target;
    }

    // Takes the two objects in reverse order.
    public BackgroundTask(Object target, Object subject, int type, ArgumentMarker marker) {
        this.type = type;
        this.target = target;
        this.subject = subject;
    }

    /**
     * Each branch returns or breaks after its single job; type 1 does no work.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ServiceRequest request = (ServiceRequest) this.subject;
                Executor executor = (AdExecutor) this.target;
                // A null request fails here with NullPointerException, before the registry is
                // consulted.
                Objects.requireNonNull(request);
                Services services = Services.instance;
                // The first time a source, id and data combination is seen it is only registered;
                // once the registry already holds it, the request runs on the executor as a
                // RequestRunnable.
                if (!services.registry.contains(request.source, request.id, request.data)) {
                    services.registry.register(request.source, request.id, request.data);
                } else {
                    executor.execute(new RequestRunnable(request, 0));
                }
                return;
            }
            case 1:
                break;
            case 2: {
                PayloadBuilder builder = (PayloadBuilder) this.subject;
                PayloadCallback callback = (PayloadCallback) this.target;
                // The payload is built on this thread, and a RemoteException from building or
                // delivering it is logged with an empty message and swallowed, so the task still
                // ends normally.
                try {
                    callback.onPayload(builder.build());
                }
                catch (RemoteException remoteException) {
                    AdLogger.logError("", remoteException);
                }
                break;
            }
            case 3: {
                EventForwarder forwarder = (EventForwarder) this.subject;
                AdEvent event = (AdEvent) this.target;
                // The event goes straight to the listener of the forwarder's owner; nothing here
                // catches an exception the listener throws.
                forwarder.owner.listener.onEvent(event);
                return;
            }
            case 4: {
                AppSetIdStore store = (AppSetIdStore) this.subject;
                TaskSink sink = (TaskSink) this.target;
                // The stored ID is reused only when it exists and the current time is at or before
                // the expiry time; with expiry 5000, a check at 5000 keeps it and one at 5001
                // generates a new UUID.
                String appSetId = AppSetIdStore.getPreferences(store.context).getString("app_set_id", null);
                long expiryTime = store.getExpiryTime();
                // Breaking out of this block leads to setResult with appSetId, while reaching its
                // end reports the caught AppSetIdException through setError.
                stored: {
                    AppSetIdException failure;
                    if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                        try {
                            // If renewing a still-valid ID fails, the sink gets an error rather
                            // than the ID.
                            AppSetIdStore.renew(store.context);
                            break stored;
                        }
                        catch (AppSetIdException exception) {
                            failure = exception;
                        }
                    } else {
                        // A fresh random UUID replaces a missing or expired ID; it is committed,
                        // then renewed, then its creation time committed, and a failed commit
                        // throws and stops the remaining steps.
                        appSetId = UUID.randomUUID().toString();
                        try {
                            Context context = store.context;
                            if (!AppSetIdStore.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName) : new String("Failed to store app set ID generated for App "));
                                throw new AppSetIdException("Failed to store the app set ID.");
                            }
                            AppSetIdStore.renew(context);
                            Context creationContext = store.context;
                            SharedPreferences preferences = AppSetIdStore.getPreferences(creationContext);
                            // If this commit fails, the new ID has already been committed and
                            // renewed, yet the sink still receives an error.
                            if (!preferences.edit().putLong("app_set_id_creation_time", System.currentTimeMillis()).commit()) {
                                String packageName = String.valueOf(creationContext.getPackageName());
                                Log.e("AppSet", packageName.length() != 0 ? "Failed to store app set ID creation time for App ".concat(packageName) : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                            break stored;
                        }
                        catch (AppSetIdException exception) {
                            failure = exception;
                        }
                    }
                    sink.setError(failure);
                    return;
                }
                sink.setResult(new AppSetIdValue(appSetId, 1));
                return;
            }
            case 5: {
                ContainerLoadResult result = (ContainerLoadResult) this.subject;
                // The loaded payload and resources feed a new TagEvaluator built from the
                // runtime's config, replacing any previous one; the old evaluator is kept only to
                // tell a first load from a reload.
                RuntimePayload payload = (RuntimePayload) result.container.data;
                RuntimeResources resources = result.resources;
                ContainerRuntime containerRuntime = (ContainerRuntime) this.target;
                TagEvaluator previousEvaluator = containerRuntime.evaluator;
                RuntimeConfig config = containerRuntime.config;
                containerRuntime.evaluator = new TagEvaluator(config.context, config.provider, payload, resources, config.dataLayer, config.listener);
                containerRuntime.loadState = 2;
                String containerId = containerRuntime.containerId;
                int length = String.valueOf(containerId).length();
                Logger.verbose(new StringBuilder(length + 48).append("Container ").append(containerId).append(" loaded during runtime initialization.").toString());
                // Events queued before this load are evaluated in list order, then the list is set
                // to null so a later load does not replay them.
                ArrayList pendingEvents = containerRuntime.pendingEvents;
                if (pendingEvents != null) {
                    for (PendingEvent event : (ArrayList<PendingEvent>) pendingEvents) {
                        String eventName = String.valueOf(event.name);
                        Logger.verbose(eventName.length() != 0 ? "Evaluating tags for pending event ".concat(eventName) : new String("Evaluating tags for pending event "));
                        containerRuntime.evaluator.evaluate(event);
                    }
                    containerRuntime.pendingEvents = null;
                }
                containerRuntime.evaluator.complete();
                String loadedId = String.valueOf(containerRuntime.containerId);
                Logger.verbose(loadedId.length() != 0 ? "Runtime initialized successfully for container ".concat(loadedId) : new String("Runtime initialized successfully for container "));
                long lastRefreshTime = result.container.lastRefreshTime;
                // The next refresh is due 43200000 ms (12 hours) plus randomDelay(7200000,
                // 259200000) after the container's last refresh; lastRefreshTime 1000000 and a
                // random part of 7200000 give 51400000.
                long nextRefreshTime = containerRuntime.refreshPolicy.randomDelay(7200000L, 259200000L) + 43200000L + lastRefreshTime;
                long delay = 0L;
                // On a first load with retryOnStale, source 1 and an overdue refresh, delay stays
                // 0 unless FORBIDDEN_COUNT is positive, in which case it is 10000 ms plus
                // randomDelay(10000, 600000); a negative count clamps to 0.
                if (previousEvaluator == null) {
                    if (containerRuntime.retryOnStale && result.source == 1 && nextRefreshTime < containerRuntime.clock.now()) {
                        RefreshPolicy refreshPolicy = containerRuntime.refreshPolicy;
                        if (Math.max(0L, refreshPolicy.prefs().getLong("FORBIDDEN_COUNT", 0L)) != 0L) {
                            delay = refreshPolicy.randomDelay(10000L, 600000L) + 10000L;
                        }
                    } else {
                        // Otherwise the refresh waits until nextRefreshTime but never less than
                        // 900000 ms (15 minutes); with now 60000000 and next 51400000 the gap is
                        // negative, so the delay is 900000.
                        delay = Math.max(900000L, nextRefreshTime - containerRuntime.clock.now());
                    }
                } else {
                    // A reload always uses the 15-minute floor, even when the refresh is already
                    // overdue.
                    delay = Math.max(900000L, nextRefreshTime - containerRuntime.clock.now());
                }
                ContainerRuntime.scheduleRefresh(containerRuntime, delay);
                return;
            }
            case 6: {
                Uri uri = (Uri) this.subject;
                String uriText = String.valueOf(uri);
                int length = uriText.length();
                Logger.verbose(new StringBuilder(length + 25).append("Preview requested to uri ").append(uriText).toString());
                ContainerManager manager = (ContainerManager) this.target;
                // All state checks and changes happen under stateLock, while startLoading runs
                // only after the lock is released.
                Object stateLock = manager.stateLock;
                // Leaving this block without returning means the service was reset and the preview is loaded.
                previewReset: {
                    synchronized (stateLock) {
                        // In state 2 this same task is appended to deferredTasks and the run ends
                        // without loading anything.
                        if (manager.state == 2) {
                            Logger.verbose("Still initializing. Defer preview container loading.");
                            manager.deferredTasks.add(this);
                        } else {
                            // The container ID is the first element of the pair currentContainer
                            // returns; null means no container is available.
                            String containerId = (String) manager.currentContainer().first;
                            String failure;
                            // A missing container or a URI the preview handler rejects ends with a
                            // warning, whereas an uninitialized manager ends with only a verbose
                            // log and no reset.
                            if (containerId == null) {
                                failure = "Preview failed (no container found)";
                            } else if (!manager.previewHandler.canPreview(containerId, uri)) {
                                String previewUri = String.valueOf(uri);
                                failure = new StringBuilder(previewUri.length() + 73).append("Cannot preview the app with the uri: ").append(previewUri).append(". Launching current version instead.").toString();
                            } else {
                                if (!manager.initialized) {
                                    String previewUri = String.valueOf(uri);
                                    Logger.verbose(new StringBuilder(previewUri.length() + 84).append("Deferring container loading for preview uri: ").append(previewUri).append("(Tag Manager has not been initialized).").toString());
                                    return;
                                }
                                String previewUri = String.valueOf(uri);
                                Logger.info(new StringBuilder(previewUri.length() + 36).append("Starting to load preview container: ").append(previewUri).toString());
                                ServiceConnector connector = manager.serviceConnector;
                                boolean reset;
                                // The service is reset only when connected; a disconnected
                                // connector and a RemoteException both count as failure, leave
                                // state untouched and produce a warning.
                                if (connector.isConnected()) {
                                    try {
                                        connector.service.reset();
                                        reset = true;
                                    }
                                    catch (RemoteException remoteException) {
                                        Logger.error("Error in resetting service", remoteException);
                                        reset = false;
                                    }
                                } else {
                                    reset = false;
                                }
                                if (reset) {
                                    // Both fields change while the lock is still held, so
                                    // startLoading sees initialized false and state 1.
                                    manager.initialized = false;
                                    manager.state = 1;
                                    break previewReset;
                                }
                                failure = "Failed to reset TagManager service for preview";
                            }
                            Logger.warning(failure);
                        }
                        return;
                    }
                }
                manager.startLoading();
                return;
            }
            case 7: {
                ((ServiceImpl) this.target).engine.initializeIfNeeded();
                MeasurementEngine engine = ((ServiceImpl) this.target).engine;
                zzq app = (zzq) this.subject;
                engine.getScheduler().checkOnWorkerThread();
                engine.checkStarted();
                Checks.verify(app.p);
                engine.processApp(app);
                return;
            }
            case 8:
                // Holding the reference's monitor makes notify legal; notify in finally wakes a
                // thread waiting on this same reference even when the lookup throws, though the
                // reference is then not updated.
                synchronized ((AtomicReference) this.subject) {
                    try {
                        AtomicReference reference = (AtomicReference) this.subject;
                        MeasurementProxy proxy = (MeasurementProxy) this.target;
                        reference.set(proxy.service.settings.lookup(proxy.service.getIdentity().getAppId(), Flags.SETTING));
                    }
                    finally {
                        ((AtomicReference) this.subject).notify();
                    }
                    return;
                }
            default: {
                // The measurement engine's components are built in a fixed order, each created,
                // initialized and stored on the engine before the next, after which the store is
                // opened and readiness signalled.
                MeasurementEngine engine = (MeasurementEngine) this.target;
                engine.getScheduler().checkOnWorkerThread();
                engine.uploadController = new UploadController(engine);
                LocalStore store = new LocalStore(engine);
                store.initialize();
                engine.store = store;
                EngineConfig config = engine.getConfig();
                ServiceHost host = engine.host;
                // A null host fails here, before the config is changed and before any later
                // component is built.
                Objects.requireNonNull(host, "null reference");
                config.host = host;
                EnginePreferences preferences = new EnginePreferences(engine);
                preferences.initialize();
                engine.preferences = preferences;
                EventValidator validator = new EventValidator(engine);
                validator.initialize();
                engine.validator = validator;
                SessionManager sessions = new SessionManager(engine);
                sessions.initialize();
                engine.sessions = sessions;
                NetworkClient network = new NetworkClient(engine);
                network.initialize();
                engine.network = network;
                engine.uploadScheduler = new UploadScheduler(engine);
                // A count mismatch is only reported; setup continues and componentsReady is still
                // set to true.
                if (engine.componentsInitialized != engine.componentsExpected) {
                    engine.getLog().errors.report("Not all upload components initialized", engine.componentsInitialized, engine.componentsExpected);
                }
                engine.componentsReady = true;
                engine.getScheduler().checkOnWorkerThread();
                LocalStore engineStore = engine.store;
                MeasurementEngine.ensureReady(engineStore);
                engineStore.open();
                // First open time is written only while it is still 0, so later runs keep the
                // original value; after requiring a non-null clock it takes the time from
                // System.currentTimeMillis.
                if (engine.preferences.firstOpenTime.get() == 0L) {
                    LongPreference firstOpenTime = engine.preferences.firstOpenTime;
                    Objects.requireNonNull(engine.getClock());
                    firstOpenTime.set(System.currentTimeMillis());
                }
                engine.onReady();
                return;
            }
        }
    }
}
