package app.group;

import app.remote.api.AttachmentApi;
import app.remote.api.GroupInfoApi;

import app.inject.NetworkModule;

/**
 * The only provider here that wires fields itself; it holds two upstream providers and asks them
 * for values on each get.
 */
public final class ServiceFactory implements NetworkModule<OfflineQueue> {
    private final NetworkModule<GroupInfoApi> repository;
    private final NetworkModule<AttachmentApi> settings;

    public ServiceFactory(NetworkModule<GroupInfoApi> repository, NetworkModule<AttachmentApi> settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public OfflineQueue get() {
        // A new OfflineQueue is built on every call, so callers never share one.
        OfflineQueue instance = new OfflineQueue();
        // Each call pulls a value from the upstream providers, so they decide whether the APIs are
        // shared.
        BuilderInjector.setRepository(instance, repository.get());
        BuilderInjector.setSettings(instance, settings.get());
        return instance;
    }

    /**
     * Static entry point matching the other factories; it stores the providers without calling
     * them.
     */
    public static ServiceFactory create(NetworkModule<GroupInfoApi> repository,
                                        NetworkModule<AttachmentApi> settings) {
        return new ServiceFactory(repository, settings);
    }

    /**
     * Returns an OfflineQueue with neither field set; the caller must use BuilderInjector.
     */
    public static OfflineQueue newInstance() {
        return new OfflineQueue();
    }
}
