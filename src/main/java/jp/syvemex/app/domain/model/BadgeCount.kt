/*
 * Holds unread badge counts per BadgeType, which updateBadge sets and resetBadge clears, and sums
 * them into app, contact-tab and information totals. The pharmacy count enters those totals only
 * through drugOutpatientInfoBadge. That property reads the current user's state from
 * AppEnvironment on every call, so the same stored counts can give different totals.
 */
package jp.syvemex.app.domain.model

import app.util.AppEnvironment

class BadgeCount(
    private var calmelioInfoBadge: Int = 0,
    private var hospitalInfoBadge: Int = 0,
    private var drugOutpatientBadge: Int = 0,
    private var meetingBadge: Int = 0,
    private var groupBadge: Int = 0,
    private var chatBadge: Int = 0,
    private var informationBadge: Int = 0,
) {
    fun getCalmelioInfoBadge() = calmelioInfoBadge

    fun getMeetingBadge() = meetingBadge

    fun getGroupBadge() = groupBadge

    fun getChatBadge() = chatBadge

    /**
     * Uses getHospitalInfoBadge instead of the raw hospital and pharmacy fields. The pharmacy
     * count is therefore added only when the current user passes the gate in
     * drugOutpatientInfoBadge.
     */
    fun getAppBadge() =
        calmelioInfoBadge +
                meetingBadge +
                groupBadge +
                chatBadge +
                getHospitalInfoBadge() +
                informationBadge

    /**
     * Returns the stored value for any type, including the pharmacy count without the user gate
     * that the totals apply.
     */
    fun getBadgeNumber(badgeType: BadgeType) = when (badgeType) {
        BadgeType.CALMELIO_INFO -> calmelioInfoBadge
        BadgeType.HOSPITAL_INFO -> hospitalInfoBadge
        BadgeType.MEETING -> meetingBadge
        BadgeType.GROUP -> groupBadge
        BadgeType.CHAT -> chatBadge
        BadgeType.DRUG_OUT_PATIENT -> drugOutpatientBadge
        BadgeType.INFORMATION -> informationBadge
    }

    /**
     * Overwrites rather than adds, and stores the given count as is, with no lower bound.
     */
    fun updateBadge(badgeType: BadgeType, count: Int) {
        when (badgeType) {
            BadgeType.CALMELIO_INFO -> calmelioInfoBadge = count
            BadgeType.HOSPITAL_INFO -> hospitalInfoBadge = count
            BadgeType.MEETING -> meetingBadge = count
            BadgeType.GROUP -> groupBadge = count
            BadgeType.CHAT -> chatBadge = count
            BadgeType.DRUG_OUT_PATIENT -> drugOutpatientBadge = count
            BadgeType.INFORMATION -> informationBadge = count
        }
    }

    fun resetBadge() {
        calmelioInfoBadge = 0
        hospitalInfoBadge = 0
        drugOutpatientBadge = 0
        meetingBadge = 0
        groupBadge = 0
        chatBadge = 0
        informationBadge = 0
    }

    // 「連絡」タブに表示するバッジ件数
    // 連絡タブにはチャット、グループチャット、ドクトル通知が含まれる
    fun getContactTabBadge() = chatBadge + groupBadge + informationBadge

    // 施設お知らせのバッジ件数
    fun getOfficeInfoBadge() = hospitalInfoBadge

    // 施設お知らせと薬局お知らせの合計件数
    fun getHospitalInfoBadge() = getOfficeInfoBadge() + drugOutpatientInfoBadge

    // お知らせ全体の未読数
    fun getInfoBadge() = calmelioInfoBadge + getHospitalInfoBadge()

    // お知らせが存在するか
    val isHasInfo: Boolean
        get() = getInfoBadge() > 0

    // ドクトルからの未読通知があるか
    val isHasUnReadInformation: Boolean
        get() = informationBadge > 0

    /**
     * Example: a stored count of 3 gives 3 for a non-patient without a join request, and 0 for a
     * patient or a requesting user.
     */
    private val drugOutpatientInfoBadge: Int
        // 現在ログインしているユーザーが患者以外か
        // かつ、所属希望を出していない場合のみ表示する
        get() = if (!AppEnvironment.application.isPatient && !AppEnvironment.application.isRequestingJoin) drugOutpatientBadge else 0
}
