/*
 * Models a survey question and its choices, converted from a SurveyQuestion or a QuestionItem on
 * behalf of one officeUserId passed down to each choice. writeToParcel and the Parcel constructor
 * must keep the same field order. getSelectedChoicesByUser walks every choice's answered list and
 * collects the ids of choices the given user answered.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.comment.QuestionItem
import app.community.SurveyQuestion
import jp.syvemex.app.common.extension.toArrayList

class Questions() : Parcelable {
    lateinit var id: String
    lateinit var contents: String
    var singleChoiceFlag: Boolean = false
    var choices = arrayListOf<Choices>()

    override fun describeContents() = 0
    /**
     * A choice id is added once per matching answer entry, so two answers by the same user on one
     * choice list it twice; no match gives an empty list.
     */
    fun getSelectedChoicesByUser(officeUserId: String): ArrayList<String> {
        val selected = arrayListOf<String>()
        choices.forEach {
            it.answered.forEach { answered ->
                if (answered.officeUserId == officeUserId)
                    selected.add(it.id)
            }
        }
        return selected
    }

    /**
     * contents is parcelled after id and restored when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(contents)
        // Write order is id, contents, choices, singleChoiceFlag; the Parcel constructor must read in the
        // same order.
        parcel.writeTypedList(choices)
        parcel.writeValue(singleChoiceFlag)
    }

    constructor(parcel: Parcel) : this() {
        // A null string is read back as empty text, since id and contents are non-null lateinit
        // properties.
        id = parcel.readString()?:""
        contents = parcel.readString()?:""
        parcel.readTypedList(choices, Choices.CREATOR)
        // Read last because the Boolean was boxed by writeValue after the typed list.
        singleChoiceFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    companion object CREATOR : Parcelable.Creator<Questions> {
        override fun createFromParcel(parcel: Parcel): Questions {
            return Questions(parcel)
        }

        override fun newArray(size: Int): Array<Questions?> {
            return arrayOfNulls(size)
        }
        @JvmStatic
        fun convertFromFirebaseEntity(entity: SurveyQuestion, officeUserId: String) = Questions().apply {
            id = entity.questionId.toString()
            contents = entity.contents.toString()
            singleChoiceFlag = entity.singleChoiceFlag
            // A null choices map leaves the empty default; otherwise choices are sorted by their
            // string id, so "10" sorts before "2".
            entity.choices?.let { choices ->
                // The map key is the choice id; copy it into the entity before converting.
                this.choices = choices.asSequence().map { choiceEntity ->
                    choiceEntity.value.choicesId = choiceEntity.key
                    Choices.convertFromFirebaseEntity(choiceEntity.value, officeUserId)
                }.sortedWith(compareBy({ it.id })).toArrayList()
            }
        }

        @JvmStatic
        fun convertFromRealmEntity(entity: QuestionItem, officeUserId: String) = Questions().apply {
            id = entity.getId().toString()
            contents = entity.getText().toString()
            singleChoiceFlag = entity.isSingleChoice()
            entity.getChoices()?.apply {
                // Each element is forced non-null with !!, so a null entry throws
                // NullPointerException; source order is kept, unlike the Firebase path, which
                // sorts.
                this@apply.map { Choices.convertFromRealmEntity(it!!, officeUserId) }.apply {
                    choices = ArrayList(this)
                }
            }
        }
    }
}
