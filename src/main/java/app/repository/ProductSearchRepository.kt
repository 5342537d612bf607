/*
 * Looks up drug products stored in Realm by name and pages through them in orderNumber order. With
 * no keyword, searchPage selects one page straight from the database by orderNumber range. With a
 * keyword, it loads all name matches through searchByName and slices the page out of that sorted
 * list.
 */
package app.repository

import app.logging.Logger
import app.model.Drug2

class ProductSearchRepository : BaseRealmDao<Drug2>() {
    companion object {
    }

    /**
     * Matches productName or productNameKana exactly and returns the first hit: null when there is
     * none, and a blank Drug2 on error.
     */
    fun getByProductName(productName: String?): Drug2? {
        val realm = getRealm()
        var result: Drug2?
        try {
            val data = realm.where(Drug2::class.java).equalTo("productName", productName)
                    .or()
                    .equalTo("productNameKana", productName)
                    .findFirst()
            result = data?.let { realm.copyFromRealm(it) }
        } catch (e: Throwable) {
            Logger.logException(e)
            result = Drug2()
        } finally {
            closeRealm(realm)
        }
        return result
    }

    fun searchPage(keyword: String, page: Int, size: Int): List<Drug2>? {
        if (keyword.isEmpty()) {
            return getRealm().use { realm ->
                realm.where(Drug2::class.java).between("orderNumber", page * size, size + page * size - 1).findAll().sort("orderNumber")?.let {
                    realm.copyFromRealm(it)
                }
            }
        } else {
            val searchResult = searchByName(keyword)
            // With 25 matches, page 2 and size 10, the slice is 20 to 25, five items. Page 3 would
            // start at 30, beyond 25, and gets an empty list.
            if (searchResult != null && searchResult.size >= page * size) {
                return when {
                    searchResult.size >= page * size + size -> searchResult.subList(page * size, page * size + size)
                    else -> {
                        searchResult.subList(page * size, searchResult.size)
                    }
                }
            }
        }
        return mutableListOf()
    }

    fun saveAll2(data: List<Drug2>) {
        saveAll(data)
    }


    private fun searchByName(keyword: String): List<Drug2>? {

        val realm = getRealm()
        var result: List<Drug2>?
        try {
            // Substring match on either name field; errors give an empty list.
            val data = realm.where(Drug2::class.java).contains("productName", keyword)
                    .or()
                    .contains("productNameKana", keyword)
                    .findAll().sort("orderNumber")
            result = data?.let { realm.copyFromRealm(it) }
        } catch (e: Throwable) {
            Logger.logException(e)
            result = mutableListOf()
        } finally {
            closeRealm(realm)
        }
        return result
    }
}
