package app.imagecache

fun String.normalizeId() : String = try {
    replace("-", "").lowercase();
} catch (e: Exception) {
    ""
}

// Joins the last path segment with the one before it
fun String.extractKey(): String {
    val array = split("/")
    return if (array.size > 2) {
        val end = array[array.size - 1]
        val start = array[array.size - 2]
        (end + start).lowercase()
    } else {
        array[0]
    }
}

fun String.isRead() = CacheStore.readFlags[this] ?: false
