/*
 * Lists field-number cases: UNRECOGNIZED first, then thirteen numbered cases in order, so each
 * FP_n case has ordinal n.
 */
package jp.syvemex.app.domain.model

enum class FieldNumberCase {
    UNRECOGNIZED,
    FP_1_FIELD_NUMBER,
    FP_2_FIELD_NUMBER,
    FP_3_FIELD_NUMBER,
    FP_4_FIELD_NUMBER,
    FP_5_FIELD_NUMBER,
    FP_6_FIELD_NUMBER,
    FP_7_FIELD_NUMBER,
    FP_8_FIELD_NUMBER,
    FP_9_FIELD_NUMBER,
    FP_10_FIELD_NUMBER,
    FP_11_FIELD_NUMBER,
    FP_12_FIELD_NUMBER,
    FP_13_FIELD_NUMBER
}
