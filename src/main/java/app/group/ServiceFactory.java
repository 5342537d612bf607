/*
 * Builds OfflineQueue instances with their APIs filled in: the constructor keeps one provider per
 * dependency, and each get() creates a new queue, asks each provider for a value and hands both to
 * BuilderInjector.
 */
package app.group;

import app.remote.api.AttachmentApi;
import app.remote.api.GroupInfoApi;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<OfflineQueue> {
    private final Factory<GroupInfoApi> repository;
    private final Factory<AttachmentApi> settings;

    public ServiceFactory(Factory<GroupInfoApi> repository, Factory<AttachmentApi> settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public OfflineQueue get() {
        OfflineQueue instance = new OfflineQueue();
        BuilderInjector.setRepository(instance, repository.get());
        BuilderInjector.setSettings(instance, settings.get());
        return instance;
    }

    public static ServiceFactory create(Factory<GroupInfoApi> repository,
                                        Factory<AttachmentApi> settings) {
        return new ServiceFactory(repository, settings);
    }

    /**
     * Unlike get(), this returns a bare OfflineQueue without setting repos or attachmentRepos, so
     * the caller has to inject them.
     */
    public static OfflineQueue newInstance() {
        return new OfflineQueue();
    }
}
