/*
 * Writes the BannerApi straight into the repository's bannerApi field; SessionStateFactory calls
 * it right after construction.
 */
package app.banner;

import banner.BannerApi;

public final class SessionStateInjector {
    public static void setRepository(BannerRepository repository, BannerApi value) {
        repository.bannerApi = value;
    }
}
