package app.repository

import app.model.realm.StaffRecord

/**
 * Realm DAO of the locally kept staff list (StaffRecord rows), written from its callers
 * (repository3/DepartmentRepository, CoreModule).
 */
class DepartmentDao : BaseRealmDao<StaffRecord>() {

    fun save(item: StaffRecord) {
        val realm = getRealm()
        try {
            realm.executeTransaction { it.copyToRealm(item) }
        } finally {
            closeRealm(realm)
        }
    }

    fun clearAll() {
        clearTable(StaffRecord::class.java)
    }

    /**
     * The stored staff of a department (any, when empty) whose name contains the text (any, when
     * empty), from the given offset; detached copies.
     */
    fun searchPage(from: Int, size: Int, departmentId: String, textSearch: String): List<StaffRecord> {
        val realm = getRealm()
        try {
            var query = realm.where(StaffRecord::class.java)
            if (departmentId.isNotEmpty()) query = query.equalTo("departmentId", departmentId)
            if (textSearch.isNotEmpty()) query = query.contains("name", textSearch)
            return realm.copyFromRealm(query.findAll().drop(from).take(size))
        } finally {
            closeRealm(realm)
        }
    }
}
