package jp.syvemex.app.domain.model

/**
 * Each constant needs a branch in both when blocks of BadgeCount, which have no else.
 */
enum class BadgeType{
    CALMELIO_INFO,         // ドクトルお知らせ
    HOSPITAL_INFO,      // 施設(医局)お知らせ
    MEETING,            // いいねのやりとり
    GROUP,              // グループチャット
    INFORMATION,        // ドクトルからお知らせ通知
    CHAT,               // チャット
    DRUG_OUT_PATIENT,   // 薬局お知らせ
}
