package api.group

/**
 * Retrofit service of the group endpoints that ApiFactory.createGroupApi builds. No caller in the
 * app calls an endpoint on it (the group calls go through the other api.group services), so it
 * declares none.
 */
interface GroupApi
