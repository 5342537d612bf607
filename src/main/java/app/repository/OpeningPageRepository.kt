/*
 * Keeps one RlmOpeningPageEntity record holding opening page settings, updated one field at a time
 * and read back as a detached copy.
 */
package app.repository

import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity

class OpeningPageRepository : BaseRealmDao<RlmOpeningPageEntity>() {

    fun saveOpeningPage(displayOrder: Int, value: Int) {
        val realm = getRealm()
        val entity = findFirst(realm, RlmOpeningPageEntity::class.java)
        // The stored record is detached and edited outside a transaction; when none is stored, a
        // new entity is filled in and saved instead.
        val rlmOpeningPageEntity =
            if (entity == null) RlmOpeningPageEntity() else realm.copyFromRealm(entity)!!
        rlmOpeningPageEntity.displayOrder = displayOrder
        // Each display order keeps its value in its own field
        when (displayOrder) {
            1 ->
                rlmOpeningPageEntity.endPage = value

            2 ->
                rlmOpeningPageEntity.pageIndex = value

            3 ->
                rlmOpeningPageEntity.colorIndex = value

            4 ->
                rlmOpeningPageEntity.pageCount = value
        }
        // For example, saveOpeningPage(3, 7) sets displayOrder to 3 and colorIndex to 7, while an
        // order outside 1 to 4 updates only displayOrder.
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(rlmOpeningPageEntity)
        realm.commitTransaction()
        realm.close()
    }

    val openingPage: RlmOpeningPageEntity?
        get() {
            val realm = getRealm()
            val entity: RlmOpeningPageEntity? =
                findFirst(realm, RlmOpeningPageEntity::class.java)
            val result =
                if ((entity != null)) realm.copyFromRealm(entity) else null
            realm.close()
            return result
        }
}
