/*
 * Keeps a per-instance, lazily created set of content ids as map keys; marking adds an id,
 * unmarking removes it, and lookups test key presence.
 */
package app.group

import app.remote.api.GroupApi

class ContentMarkCache {

    private val contentMap: MutableMap<String, Boolean> by lazy { newContentMap() }

    lateinit var contentRepos: GroupApi

    fun isMarked(contentId: String): Boolean = contentMap.containsKey(contentId)

    fun mark(contentId: String) {
        contentMap[contentId] = true
    }

    fun unmark(contentId: String) {
        contentMap.remove(contentId)
    }

    companion object {
        private fun newContentMap(): MutableMap<String, Boolean> = mutableMapOf()
    }
}
