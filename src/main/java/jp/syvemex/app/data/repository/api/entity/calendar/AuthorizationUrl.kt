package jp.syvemex.app.data.repository.api.entity.calendar

/**
 * The calendar provider's authorization page that pr/calendar/authorization_url answers with (UrlRepository reads url).
 */
class AuthorizationUrl {

    var url: String? = null

}
