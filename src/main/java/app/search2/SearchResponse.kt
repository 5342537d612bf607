/*
 * Paged search response that Gson maps by property name: binders and results are lists of the
 * nested classes, alongside page, resultsPerPage and searchTarget.
 */
package app.search2

class SearchResponse {
	var binders: List<Binder2>? = null
	class Binder2 {
		var id: String? = null
		var indexType: String? = null
		var name: String? = null
		var targetType: String? = null
	}

	/**
	 * Stays 0 when the key is absent.
	 */
	var page = 0
	/**
	 * The element type is Any, so Gson fills it with untyped maps, lists, strings or numbers.
	 */
	var resultCounts: List<Any>? = null
	var results: List<SearchResultItem>? = null
	var resultsPerPage = 0
	var searchTarget: String? = null

	class SearchResultItem {
		var body: String? = null
		var contentsId: String? = null
		var contentsParentId: String? = null
		var contentsSubId: String? = null
		var contentsType: String? = null
		var indexType: String? = null
		var officeId: String? = null
		var officeName: String? = null
		var officeUserId: String? = null
		var officeUserLastName: String? = null
		var officeUserName: String? = null
		var targetType: String? = null
		var title: String? = null
		var updateTime: Long? = null
	}
}
