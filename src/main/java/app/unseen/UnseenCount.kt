package app.unseen

/** A count of unseen items (of a group, or of the signed-in user's own), as CacheStore hands it out. */
data class UnseenCount(val count: Int)
