/*
 * Realm-stored copy of a survey, keyed by id, holding its flags, permission type, close time,
 * questions and choices. The fromSurvey factory builds a new unmanaged instance from a Surveys
 * domain model, copying each scalar field and converting every question and choice through
 * QuestionItem.create and RealmChoices.create. The overrides at the end implement
 * SurveyEntityInterface over these same properties, so the interface's getters and setters read
 * and write the fields declared here rather than separate storage.
 */
package app.comment

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.SurveyEntityInterface
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import jp.syvemex.app.domain.model.group.Surveys

@RealmClass
open class SurveyCache : RealmObject(), SurveyEntityInterface {
    @PrimaryKey
    var id: String? = null
    var version: Int = 0
    var contributorId: String? = null
    var isAnonymousCreator: Boolean = false
    /**
     * Renames the generated JVM setter, since its default name setSingleChoice would clash with
     * the setSingleChoice override that SurveyEntityInterface requires.
     */
    @set:JvmName("setSingleChoiceValue")
    var isSingleChoice: Boolean = false
    var isSeenUser:Boolean = false
    var isViewSummary:Boolean = false
    var surveyPermissionType: Int? = null
    var isEmergencyNotification:Boolean = false
    var closeDate:Long? = null
    var questions: RealmList<QuestionItem>? = null
    var choices: RealmList<RealmChoices>? = null

    /**
     * Defaults for an instance built with the constructor alone; fromSurvey overwrites both from
     * the survey.
     */
    init {
        isAnonymousCreator = true
        version = 1
    }

    companion object {
        fun fromSurvey(survey: Surveys): SurveyCache {
            val cache = SurveyCache()
            cache.id = survey.id
            cache.isSingleChoice = survey.singleChoiceFlag
            // Stores the close time as a Long taken from the survey's closeDate; a null closeDate
            // makes the !! throw a NullPointerException, so a survey passed here needs one.
            cache.closeDate = survey.closeDate?.time!!
            // Comparing with true stores a null flag as false.
            cache.isEmergencyNotification = survey.emergencyNotificationFlag == true
            cache.isSeenUser = survey.seenUserFlag == true
            cache.contributorId = survey.contributorId
            cache.isAnonymousCreator = survey.anonymousCreatorFlag
            cache.surveyPermissionType = survey.surveyPermissionType
            cache.isViewSummary = survey.viewSummaryFlag
            cache.version = survey.version
            // Each list is created fresh and filled in source order, so the cache holds exactly
            // the survey's questions and choices.
            cache.questions = RealmList()
            survey.questions.forEach {
                cache.questions?.add(QuestionItem.create(it))
            }
            cache.choices = RealmList()
            survey.choices.forEach {
                cache.choices!!.add(RealmChoices.create(it))
            }
            return cache
        }
    }

    // Accessors of the Realm proxy interface (SurveyEntityRealmProxy reads each under the column of
    // the property it returns)
    override fun isFlagged(): Boolean = isAnonymousCreator
    override fun getChildItems(): RealmList<QuestionItem>? = questions
    override fun getLinkedItems(): RealmList<RealmChoices>? = choices
    override fun setRank(value: Int?) { surveyPermissionType = value }
    override fun isHidden(): Boolean = isEmergencyNotification
    override fun setName(value: String?) { contributorId = value }
    override fun getCount(): Int? = surveyPermissionType
    override fun isEnabled(): Boolean = isSingleChoice
    override fun isActive(): Boolean = isSeenUser
    override fun getDescription(): String? = contributorId
    override fun setLinkedItems(value: RealmList<RealmChoices>?) { choices = value }
    override fun isVerified(): Boolean = isViewSummary
    override fun setHidden(value: Boolean) { isAnonymousCreator = value }
    override fun setUpdatedTime(value: Long?) { closeDate = value }
    override fun setFlagged(value: Boolean) { isViewSummary = value }
    override fun setEnabled(value: Boolean) { isEmergencyNotification = value }
    override fun `realmGet$id`(): String? = id
    override fun `realmGet$version`(): Int = version
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmSet$version`(value: Int) { version = value }
    override fun getCreatedTime(): Long? = closeDate
    override fun setSingleChoice(value: Boolean) { isSingleChoice = value }
    override fun setChildItems(value: RealmList<QuestionItem>?) { questions = value }
    override fun setVerified(value: Boolean) { isSeenUser = value }
}
