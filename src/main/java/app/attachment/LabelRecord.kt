package app.attachment

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.n2_2

/**
 * Realm model of the "NGWordEntity" table, written from its proxy (m2_2): the properties carry
 * the table's column names, the proxy accessors read and write them.
 */
open class LabelRecord : RealmObject(), n2_2 {
    @PrimaryKey
    private var keyword: String? = null

    override fun getKeyword(): String? = keyword
    override fun setKeyword(value: String?) { keyword = value }
}
