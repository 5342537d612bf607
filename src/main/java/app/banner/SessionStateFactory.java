package app.banner;

import provider.InstanceProvider;

import banner.BannerApi;

/**
 * Every get() makes a new BannerRepository and sets its bannerApi before returning it.
 */
public final class SessionStateFactory implements InstanceProvider<BannerRepository> {
    private final InstanceProvider<BannerApi> bannerApi;
    public SessionStateFactory(InstanceProvider<BannerApi> bannerApi) {
        this.bannerApi = bannerApi;
    }
    public static SessionStateFactory create(InstanceProvider<BannerApi> bannerApi) {
        return new SessionStateFactory(bannerApi);
    }
    @Override
    public BannerRepository get() {
        BannerRepository instance = new BannerRepository();
        // Field injection must run before the instance is handed out, or bannerApi stays unset.
        SessionStateInjector.setRepository(instance, this.bannerApi.get());
        return instance;
    }
}
