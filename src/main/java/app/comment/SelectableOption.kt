/*
 * Defines a Realm-stored option record: an id, several nullable text fields, a nullable count and
 * an enabled flag. It implements no proxy interface. Each getter returns its backing field as
 * stored, with nothing computed on the way out.
 */
package app.comment

import io.realm.RealmObject

open class SelectableOption : RealmObject()
{

    companion object {

    }

    private var id: String? = null


    private var label: String? = null

    private var code: String? = null

    private var detail: String? = null

    private var hint: String? = null


    /**
     * Nullable, so callers must handle a missing count rather than reading it as zero.
     */
    private var count: Int? = null

    private var extra: String? = null

    private var description: String? = null

    /**
     * A non-null Boolean that starts as false, unlike the nullable fields above it.
     */
    private var enabled = false

    fun isEnabled():Boolean{
        return this.enabled
    }

    fun getDescription():String?{
        return this.description
    }

    fun getCode():String?{
        return this.code
    }

    fun getExtra():String?{
        return this.extra
    }

    fun getHint():String?{
        return this.hint
    }

    fun getDetail() :String?{
        return this.detail
    }

    fun getCount() : Int?{
        return this.count
    }

    fun getId():String?{
        return this.id
    }
}
