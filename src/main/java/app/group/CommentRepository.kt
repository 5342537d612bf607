/*
 * Sends batches of survey answer changes to the group API, one method for multiple-choice and one
 * for single-choice. Each save method skips the network for an empty batch. Otherwise it waits for
 * the connection check and then the save call. It always hands back the same batch with a success
 * flag, never an error. The nested package classes each carry one answer change and define value
 * equality over all their fields.
 */
package app.group

import app.remote.api.GroupInfoApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.group.Surveys
import io.reactivex.Observable

class CommentRepository @Inject constructor() {
    @Inject
    lateinit var repos: GroupInfoApi

    /**
     * One multiple-choice answer change. Equality, hash and text form are written by hand over all
     * nine properties, in declaration order.
     */
    class MultiChoiceOptionPackage(
        val articleId: String,
        val officeUserId: String,
        val questionId: String,
        val choiceId: String,
        val isChecked: Boolean,
        val selectedOptionCount: Int,
        val position: Int,
        val isEmergency: Boolean,
        val survey: Surveys?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MultiChoiceOptionPackage) return false

            if (articleId != other.articleId) return false
            if (officeUserId != other.officeUserId) return false
            if (questionId != other.questionId) return false
            if (choiceId != other.choiceId) return false
            if (isChecked != other.isChecked) return false
            if (selectedOptionCount != other.selectedOptionCount) return false
            if (position != other.position) return false
            if (isEmergency != other.isEmergency) return false
            if (survey != other.survey) return false

            return true
        }

        /**
         * Folds each property in with the multiplier 31, so equal packages always hash alike. Int
         * fields are added directly, and a null survey contributes 0.
         */
        override fun hashCode(): Int {
            var result = articleId.hashCode()
            result = 31 * result + officeUserId.hashCode()
            result = 31 * result + questionId.hashCode()
            result = 31 * result + choiceId.hashCode()
            result = 31 * result + isChecked.hashCode()
            result = 31 * result + selectedOptionCount
            result = 31 * result + position
            result = 31 * result + isEmergency.hashCode()
            result = 31 * result + (survey?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MultiChoiceOptionPackage(articleId=$articleId, officeUserId=$officeUserId, questionId=$questionId" +
                ", choiceId=$choiceId, isChecked=$isChecked, selectedOptionCount=$selectedOptionCount, position=$position" +
                ", isEmergency=$isEmergency, survey=$survey)"
        }
    }

    data class ResultMultiChoiceSurvey(
        val isSuccess: Boolean,
        val dataRequest: List<MultiChoiceOptionPackage>
    )

    data class ResultSingleChoiceSurvey(
        val isSuccess: Boolean,
        val dataRequest: List<SingleChoiceOptionPackage>
    )


    /**
     * The result repeats the input list, so the caller knows which changes the success flag refers
     * to.
     */
    fun saveMultiChoiceOptions(optionPackages: ArrayList<MultiChoiceOptionPackage>): Observable<ResultMultiChoiceSurvey> {
        /**
         * An empty batch is reported as success at once, with no connection check or request.
         */
        if (optionPackages.isEmpty()) {
            return Observable.just(ResultMultiChoiceSurvey(true, optionPackages))
        } else {
            // The save starts only after detectConnection emits, and each item it emits yields one
            // success result whatever its content. Any failure, from the check or the save, is
            // replaced by a single false result and the stream completes, so subscribers never see
            // onError.
            return repos.detectConnection().flatMap {
                repos.saveGroupInfoList(optionPackages)
            }.map {
                ResultMultiChoiceSurvey(true, optionPackages)
            }.onErrorReturn { ResultMultiChoiceSurvey(false, optionPackages) }

        }
    }

    /**
     * One single-choice answer change. It has the same hand-written value equality, here over ten
     * properties, and carries no survey.
     */
    class SingleChoiceOptionPackage(
        val articleId: String,
        val officeUserId: String,
        var firstChoiceIdInBurst: String?,
        val questionId: String,
        val oldChoiceId: String?,
        val newChoiceId: String,
        val listOtherChoice: List<String>,
        val selectedOptionCount: Int,
        val position: Int,
        val isEmergency: Boolean
    ) {
        /**
         * listOtherChoice uses list equality, so the same ids in a different order make two
         * packages unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SingleChoiceOptionPackage) return false

            if (articleId != other.articleId) return false
            if (officeUserId != other.officeUserId) return false
            if (firstChoiceIdInBurst != other.firstChoiceIdInBurst) return false
            if (questionId != other.questionId) return false
            if (oldChoiceId != other.oldChoiceId) return false
            if (newChoiceId != other.newChoiceId) return false
            if (listOtherChoice != other.listOtherChoice) return false
            if (selectedOptionCount != other.selectedOptionCount) return false
            if (position != other.position) return false
            if (isEmergency != other.isEmergency) return false

            return true
        }

        /**
         * firstChoiceIdInBurst is a var yet feeds the hash. Changing it while the package is a
         * hash set element or map key leaves it filed under the old hash.
         */
        override fun hashCode(): Int {
            var result = articleId.hashCode()
            result = 31 * result + officeUserId.hashCode()
            result = 31 * result + (firstChoiceIdInBurst?.hashCode() ?: 0)
            result = 31 * result + questionId.hashCode()
            result = 31 * result + (oldChoiceId?.hashCode() ?: 0)
            result = 31 * result + newChoiceId.hashCode()
            result = 31 * result + listOtherChoice.hashCode()
            result = 31 * result + selectedOptionCount
            result = 31 * result + position
            result = 31 * result + isEmergency.hashCode()
            return result
        }

        override fun toString(): String {
            return "SingleChoiceOptionPackage(articleId=$articleId, officeUserId=$officeUserId" +
                ", firstChoiceIdInBurst=$firstChoiceIdInBurst, questionId=$questionId, oldChoiceId=$oldChoiceId" +
                ", newChoiceId=$newChoiceId, listOtherChoice=$listOtherChoice, selectedOptionCount=$selectedOptionCount" +
                ", position=$position, isEmergency=$isEmergency)"
        }
    }

    /**
     * Same flow as saveMultiChoiceOptions, but it accepts any List and sends the batch through
     * reorderGroupInfo.
     */
    fun saveSingleChoiceOptions(optionPackages: List<SingleChoiceOptionPackage>): Observable<ResultSingleChoiceSurvey> {
        if (optionPackages.isEmpty()) {
            return Observable.just(ResultSingleChoiceSurvey(true, optionPackages))
        } else {
            return repos.detectConnection().flatMap {
                repos.reorderGroupInfo(optionPackages)
            }.map {
                ResultSingleChoiceSurvey(true, optionPackages)
            }.onErrorReturn { ResultSingleChoiceSurvey(false, optionPackages) }

        }

    }
}
