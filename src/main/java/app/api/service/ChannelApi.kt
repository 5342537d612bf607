package app.api.service

/**
 * Retrofit service that ApiFactory.createChannelApi builds. No caller in the app calls an endpoint
 * on it (the channel calls go through ChannelHandlingApi), so it declares none.
 */
interface ChannelApi
