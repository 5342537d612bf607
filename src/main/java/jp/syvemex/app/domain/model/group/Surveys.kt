/*
 * Holds one survey's settings, questions and choices, built from either a remote Survey entity or
 * a SurveyCache entity through the companion converters, and passed between Android components as
 * a Parcelable. Equality and hashing cover the same set of fields, leaving out textDeadline and
 * version. The parcel constructor must read fields in exactly the order writeToParcel writes them.
 * isAllowToViewAnswers combines contributorId, surveyPermissionType and closeDate (through
 * isSurveyFinished) to decide whether a user may see answers.
 */
package jp.syvemex.app.domain.model.group

import android.os.Parcel
import android.os.Parcelable
import app.comment.SurveyCache
import app.community.Survey
import app.constants.HashHelper
import jp.syvemex.app.common.extension.ListExtensions
import util.DateUtils2
import java.util.Date

class Surveys : Parcelable {

    var id: String? = null
    var singleChoiceFlag: Boolean = false
    var closeDate: Date? = null
    var questions: ArrayList<Questions> = ArrayList()
    var choices: ArrayList<Choices> = ArrayList()
    var emergencyNotificationFlag: Boolean? = false
    /**
     * Formatted closeDate text, set only by the converters; it is not parceled, compared or
     * hashed, so it is lost when the object is rebuilt from a Parcel.
     */
    var textDeadline: String? = null
    var seenUserFlag: Boolean? = false
    var contributorId: String? = null
    var anonymousCreatorFlag: Boolean = true
    var version: Int = 1
    /**
     * Read only by isAllowToViewAnswers.
     */
    var surveyPermissionType: Int? = null
    var viewSummaryFlag = false

    /**
     * Compares field by field and returns false at the first difference; textDeadline and version
     * are not compared, so two surveys that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Surveys) {
            if (id != other.id) {
                return false
            }
            if (singleChoiceFlag != other.singleChoiceFlag) {
                return false
            }
            if (closeDate != other.closeDate) {
                return false
            }
            if (questions != other.questions) {
                return false
            }
            if (choices != other.choices) {
                return false
            }
            if (emergencyNotificationFlag != other.emergencyNotificationFlag) {
                return false
            }
            if (seenUserFlag != other.seenUserFlag) {
                return false
            }
            if (contributorId != other.contributorId) {
                return false
            }
            if (anonymousCreatorFlag != other.anonymousCreatorFlag) {
                return false
            }
            if (surveyPermissionType != other.surveyPermissionType) {
                return false
            }
            if (viewSummaryFlag != other.viewSummaryFlag) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Folds in the same fields that equals compares, in a fixed order, so equal surveys hash
     * equally; each null field contributes 0.
     */
    override fun hashCode(): Int {
        val i = HashHelper.instance.multiplier()
        var result = if (id != null) id.hashCode() else 0
        result = result * i + singleChoiceFlag.hashCode()
        result = result * i + if (closeDate != null) closeDate.hashCode() else 0
        result = result * i + questions.hashCode()
        result = result * i + choices.hashCode()
        result = result * i + if (emergencyNotificationFlag != null) emergencyNotificationFlag.hashCode() else 0
        result = result * i + if (seenUserFlag != null) seenUserFlag.hashCode() else 0
        result = result * i + if (contributorId != null) contributorId.hashCode() else 0
        result = result * i + anonymousCreatorFlag.hashCode()
        result = result * i + if (surveyPermissionType != null) surveyPermissionType.hashCode() else 0
        result = result * i + viewSummaryFlag.hashCode()
        return result
    }

    constructor()
    constructor(id: String) {
        this.id = id
    }

    // copies every field except textDeadline
    fun copy(survey: Surveys) {
        id = survey.id
        singleChoiceFlag = survey.singleChoiceFlag
        closeDate = survey.closeDate
        // New ArrayList instances, so adding or removing items here leaves the source's lists
        // unchanged, while the Questions and Choices objects themselves are shared.
        questions = ArrayList(survey.questions)
        emergencyNotificationFlag = survey.emergencyNotificationFlag
        seenUserFlag = survey.seenUserFlag
        contributorId = survey.contributorId
        choices = ArrayList(survey.choices)
        anonymousCreatorFlag = survey.anonymousCreatorFlag
        version = survey.version
        surveyPermissionType = survey.surveyPermissionType
        viewSummaryFlag = survey.viewSummaryFlag
    }

    /**
     * A missing closeDate counts as time 0, so such a survey is reported finished; a closeDate
     * equal to the current millisecond also counts as finished.
     */
    fun isSurveyFinished(): Boolean {
        return (closeDate?.time ?: 0L) <= System.currentTimeMillis()
    }

    // one entry per matching answer of the user
    fun getSelectedChoicesByUser(officeUserId: String): ArrayList<String> {
        val cp = arrayListOf<String>()
        for (c in choices) {
            for (answered in c.answered) {
                if (answered.officeUserId == officeUserId) {
                    cp.add(c.id)
                }
            }
        }
        return cp
    }

    /**
     * When contributorId and officeUserId are both null they match and the result is true.
     * Example: a non-contributor on a type 2 survey closing in an hour gets false until the
     * deadline passes.
     */
    fun isAllowToViewAnswers(officeUserId: String?): Boolean {
        // the contributor may always view the answers
        if (contributorId == officeUserId) {
            return true
        }
        // Types 1, 2 and 4 decide on their own; a null type or any other value falls through to
        // the flag check, which allows viewing only when seenUserFlag is not true and
        // viewSummaryFlag is false.
        return if (surveyPermissionType != null && surveyPermissionType == 1) {
            // always allow view
            true
        } else if (surveyPermissionType != null && surveyPermissionType == 2) {
            // allow view once the survey has finished
            isSurveyFinished()
        } else if (surveyPermissionType != null && surveyPermissionType == 4) {
            // do not allow anyone view
            // except the contributor.
            false
        } else if (seenUserFlag != true && !viewSummaryFlag) {
            true
        } else {
            false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the read order of the Parcel constructor; choices are written before
     * questions, and textDeadline is not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeValue(singleChoiceFlag)
        dest.writeSerializable(closeDate)
        dest.writeValue(emergencyNotificationFlag)
        dest.writeValue(seenUserFlag)
        dest.writeString(contributorId)
        dest.writeTypedList(choices)
        dest.writeTypedList(questions)
        dest.writeValue(anonymousCreatorFlag)
        dest.writeValue(version)
        dest.writeValue(surveyPermissionType)
        dest.writeValue(viewSummaryFlag)
    }

    /**
     * Reads in writeToParcel's order; the non-null fields use plain as Boolean or as Int casts,
     * which throw if the parcel holds null at that position.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        singleChoiceFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        closeDate = parcel.readSerializable() as Date?
        emergencyNotificationFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        seenUserFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        contributorId = parcel.readString()
        // A null typed list from the parcel becomes an empty list, keeping the non-null list
        // fields non-null.
        choices = parcel.createTypedArrayList(Choices.CREATOR) ?: ArrayList()
        questions = parcel.createTypedArrayList(Questions.CREATOR) ?: ArrayList()
        anonymousCreatorFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        version = parcel.readValue(Int::class.java.classLoader) as Int
        surveyPermissionType = parcel.readValue(Int::class.java.classLoader) as Int?
        viewSummaryFlag = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }

    companion object CREATOR : Parcelable.Creator<Surveys> {
        override fun createFromParcel(parcel: Parcel): Surveys {
            return Surveys(parcel)
        }

        override fun newArray(size: Int): Array<Surveys?> {
            return arrayOfNulls(size)
        }

        /**
         * Converts a remote Survey entity. A missing closeDate becomes the current time, so
         * closeDate and textDeadline are always set and isSurveyFinished turns true almost
         * immediately for such a survey.
         */
        @JvmStatic
        fun convertFromFirebaseEntity(entity: Survey, officeUserId: String): Surveys {
            val result = Surveys()
            result.id = entity.id
            // A null flag in the entity defaults to false here and for viewSummaryFlag.
            result.singleChoiceFlag = entity.singleChoiceFlag ?: false
            result.closeDate = if (entity.closeDate != null) Date(entity.closeDate!!) else Date()
            result.emergencyNotificationFlag = entity.emergencyNotificationFlag
            result.seenUserFlag = entity.seenUserFlag
            result.textDeadline = if (result.closeDate != null) DateUtils2.formatDate(result.closeDate!!) else null
            result.contributorId = entity.contributorId
            result.anonymousCreatorFlag = entity.anonymousCreatorFlag
            result.surveyPermissionType = entity.surveyPermissionType
            result.viewSummaryFlag = entity.viewSummaryFlag ?: false
            result.version = entity.version
            // map keys are the ids of the questions and choices
            entity.questions?.asSequence()
                ?.map { questionEntity ->
                    questionEntity.value.questionId = questionEntity.key
                    // The key has just been written into the entity value's questionId, mutating
                    // the source entity, before conversion; the converted questions are then
                    // sorted by Questions.id.
                    Questions.convertFromFirebaseEntity(questionEntity.value, officeUserId)
                }
                ?.sortedWith(QuestionIdComparator<Questions>())
                ?.let { result.questions = ListExtensions.toArrayList(it) }
            // When the entity has no choices map, result keeps its empty choices list; questions
            // behave the same way above.
            entity.choices?.let { choices ->
                result.choices = ListExtensions.toArrayList(
                    choices.asSequence()
                        .map { choiceEntity ->
                            choiceEntity.value.choicesId = choiceEntity.key
                            Choices.convertFromFirebaseEntity(choiceEntity.value, officeUserId)
                        }
                        .sortedWith(ChoiceIdComparator<Choices>())
                )
            }
            return result
        }

        /**
         * Converts a cached entity; unlike the remote path, questions and choices keep their
         * stored order and are not sorted, and a null item in either list makes the !! throw
         * NullPointerException.
         */
        fun convertFromRealmEntity(entity: SurveyCache, officeUserId: String): Surveys {
            val result = Surveys()
            result.id = entity.id
            result.singleChoiceFlag = entity.isSingleChoice
            // Same fallback as the remote converter: a missing closeDate becomes now.
            result.closeDate = if (entity.closeDate != null) Date(entity.closeDate!!) else Date()
            result.emergencyNotificationFlag = entity.isEmergencyNotification
            result.seenUserFlag = entity.isSeenUser
            result.textDeadline = if (result.closeDate != null) DateUtils2.formatDate(result.closeDate!!) else null
            result.contributorId = entity.contributorId
            result.anonymousCreatorFlag = entity.isAnonymousCreator
            result.surveyPermissionType = entity.surveyPermissionType
            result.viewSummaryFlag = entity.isViewSummary
            result.version = entity.version
            entity.questions?.let {
                val list = it.map { item ->
                    Questions.convertFromRealmEntity(item!!, officeUserId)
                }
                result.questions = ArrayList(list)
            }
            entity.choices?.let {
                val list = it.map { item ->
                    Choices.convertFromRealmEntity(item!!, officeUserId)
                }
                result.choices = ArrayList(list)
            }
            return result
        }
    }

    /**
     * compareValues orders a null id before any non-null id; the cast means only Questions
     * instances can be compared.
     */
    private class QuestionIdComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Questions).id, (o2 as Questions).id)
        }
    }

    /**
     * Same ordering as QuestionIdComparator, applied to Choices ids.
     */
    private class ChoiceIdComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Choices).id, (o2 as Choices).id)
        }
    }

}
