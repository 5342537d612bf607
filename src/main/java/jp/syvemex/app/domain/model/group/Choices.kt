/*
 * One survey choice: its id, its text, the users who picked it and whether the current user did.
 * The converters build it from a Firebase SurveyAnswer or a RealmChoices, judging isUserSelected
 * against the given officeUserId. Parceling writes and reads four fields in one fixed order.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.community.SurveyAnswer
import app.comment.RealmChoices

class Choices : Parcelable {
    /**
     * Left unset by the no-arg constructor. Reading it before assignment throws, and writeToParcel
     * reads it.
     */
    lateinit var id : String
    var contents: String? = null
    var answered = ArrayList<Answered>()
    var isUserSelected: Boolean = false

    constructor()

    constructor(parcel: Parcel) : this() {
        // A null id in the parcel becomes "", and a null list becomes an empty one.
        id = parcel.readString()?:""
        contents = parcel.readString()
        answered = parcel.createTypedArrayList(Answered.CREATOR) ?: ArrayList<Answered>()
        // Any non-zero byte reads as selected, matching the 1 or 0 that writeToParcel writes.
        isUserSelected = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contents)
        parcel.writeTypedList(answered)
        parcel.writeByte(if (isUserSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Choices> {
        override fun createFromParcel(parcel: Parcel): Choices {
            return Choices(parcel)
        }

        override fun newArray(size: Int): Array<Choices?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun convertFromFirebaseEntity(surveyAnswer: SurveyAnswer, officeUserId: String): Choices {
            val choices = Choices()

            // Both !! throw if the answer lacks a choice id or contents.
            choices.id = surveyAnswer.choicesId!!
            choices.contents = surveyAnswer.contents!!
            // The current user is selected when their id is a key in the answered map. A null map
            // means not selected and leaves answered empty.
            choices.isUserSelected = surveyAnswer.answered?.containsKey(officeUserId) ?: false
            val answered = surveyAnswer.answered
            if (answered != null) {
                val answeredUser =  ArrayList<Answered>(answered.size)
                // Answerers follow the map's key iteration order.
                for (userId in answered.keys) {
                    answeredUser.add(Answered(userId))
                }
                choices.answered = ArrayList(answeredUser)
            }
            return choices
        }

        @JvmStatic
        fun convertFromRealmEntity(realmChoices: RealmChoices, officeUserId: String): Choices {
            val choices = Choices()

            choices.id = realmChoices.choicesId!!
            choices.contents = realmChoices.content!!
            choices.isUserSelected = realmChoices.userIds?.contains(officeUserId) ?: false
            val answeredUserIds = realmChoices.userIds
            if (answeredUserIds != null) {
                // A null user id in the list throws. Duplicates in the list become duplicate
                // Answered entries.
                val answeredUser = answeredUserIds.map { userId -> Answered(userId!!) }
                choices.answered = ArrayList(answeredUser)
            }
            return choices
        }
    }
}
