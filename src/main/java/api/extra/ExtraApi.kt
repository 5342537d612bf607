package api.extra

/**
 * Retrofit service that ApiFactory.createExtraApi builds. No caller in the app calls an endpoint
 * on it, so it declares none.
 */
interface ExtraApi
