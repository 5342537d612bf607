/*
 * Lists result row kinds with integer codes; INVALID is -1, the rest count up from 0.
 */
package app.drug.search2

enum class ResultItemType(val type: Int) {
    INVALID(-1),
    SEARCH_BY_CODE_BODY(0),
    SEARCH_BY_KEYWORD_BODY(1),
    DRUG_DATA_BASIC_INFORMATION(2),
    DRUG_DATA_COMMON(3),
    DRUG_DATA_MANUAL(4),
    DRUG_DATA_INJECTION(5),
    DRUG_DATA_LOAD_MORE_FOOTER(6);
}
