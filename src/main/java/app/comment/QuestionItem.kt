/*
 * Stores one question in Realm: its id, its text, a single-choice flag and an ordered list of
 * choices. create converts a Questions model, rebuilding each choice with RealmChoices.create. The
 * proxy overrides at the bottom share the same fields as the plain accessors.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.u4_2
import jp.syvemex.app.domain.model.group.Questions

open class QuestionItem : RealmObject(), u4_2
{

    companion object {
        fun create(model:Questions):QuestionItem{
            val item = QuestionItem()
            item.setId(model.id)
            item.setText(model.contents)
            item.setSingleChoice(model.singleChoiceFlag)
            // A new list is set before the loop, so getChoices() is non-null for each add. A model
            // with no choices yields an empty list instead of null.
            item.setChoices(RealmList<RealmChoices>())
            // Choices are appended in the model's order, and RealmList keeps that order when
            // stored.
            for (choice in model.choices){
                val realmChoice = RealmChoices.create(choice)
                item.getChoices()?.add(realmChoice)
            }
            return item
        }
    }

    // Not annotated @PrimaryKey, so Realm does not enforce unique question ids.
    private var id: String? = null

    private var text: String? = null

    private var choices: RealmList<RealmChoices>? = null

    private var singleChoice  = false

    fun setSingleChoice(singleChoiceFlag:Boolean){
        this.singleChoice = singleChoiceFlag
    }

    fun getChoices(): RealmList<RealmChoices>?{
        return this.choices
    }

    fun getText():String?{
        return this.text
    }

    fun isSingleChoice():Boolean{
        return this.singleChoice
    }

    fun setChoices(choices: RealmList<RealmChoices>?){
        this.choices = choices
    }

    fun setText(text: String?){
        this.text = text
    }

    fun getId():String?{
        return this.id
    }

    fun setId(id: String?){
        this.id = id
    }

    // Accessors of the Realm proxy interface (the proxy t4_2 names text contents and singleChoice
    // singleChoiceFlag)
    override fun getChoices2(): RealmList<RealmChoices>? = choices
    override fun getSingleChoiceFlag(): Boolean = singleChoice
    override fun setChoices2(value: RealmList<RealmChoices>?) { choices = value }
    override fun `realmGet$id`(): String? = id
    override fun getContents(): String? = text
    override fun `realmSet$id`(value: String?) { id = value }
    override fun setContents(value: String?) { text = value }
    override fun setSingleChoiceFlag(value: Boolean) { singleChoice = value }
}
