/*
 * Builds a BannerRepository on demand: get() creates an empty repository, then hands it the
 * BannerApi pulled from the supplied factory through SessionStateInjector, so each call yields a
 * new repository with its api already set.
 */
package app.banner;

import dagger.internal.Factory;

import banner.BannerApi;

public final class SessionStateFactory implements Factory<BannerRepository> {
    private final Factory<BannerApi> bannerApi;
    public SessionStateFactory(Factory<BannerApi> bannerApi) {
        this.bannerApi = bannerApi;
    }
    public static SessionStateFactory create(Factory<BannerApi> bannerApi) {
        return new SessionStateFactory(bannerApi);
    }
    @Override
    public BannerRepository get() {
        BannerRepository instance = new BannerRepository();
        SessionStateInjector.setRepository(instance, this.bannerApi.get());
        return instance;
    }
}
