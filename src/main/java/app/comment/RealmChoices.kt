/*
 * Stores one Choices entry as a Realm row: its id, contents and the office user ids of the users
 * who answered it.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import jp.syvemex.app.domain.model.group.Choices

open class RealmChoices : RealmObject() {

    var choicesId: String? = null
    var content: String? = null
    var userIds: RealmList<String>? = null

    companion object ChoicesFactory {

        fun create(choices: Choices) : RealmChoices {
            val rlm = RealmChoices()

            rlm.choicesId = choices.id
            rlm.content = choices.contents

            // No answers leaves userIds null rather than an empty list.
            if (choices.answered.isNotEmpty()) {
                rlm.userIds = RealmList()
                choices.answered.forEach {
                    rlm.userIds!!.add(it.officeUserId)
                }
            }

            return rlm
        }
    }

}
