package search

/**
 * A job type under an industry type as the server sends it (the jobTypes of IndustryType,
 * written from its callers): Industry.fromEntity lists it under its industry by id and name.
 */
class CompatibleDrug {
    var id: String? = null
    var name: String? = null
}
