package jp.syvemex.app.domain.model

/**
 * Marks where a ResponseFrom result was loaded from.
 */
enum class DataSource {
    API,  // Data from api calls
    DAO   // Data from the local database
}
