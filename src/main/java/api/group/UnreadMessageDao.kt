package api.group

/**
 * Retrofit service that ApiFactory.createUnreadMessageDao builds and GroupMessageRepositoryImpl
 * holds. No caller calls an endpoint on it, so it declares none.
 */
interface UnreadMessageDao
