package app.main.model

/**
 * Posted when a main tab is reselected; fragmentName names the tab's page. flag may be null,
 * separate from true or false.
 */
class FragmentRequest(var fragmentName: String, private val flag: Boolean?)
