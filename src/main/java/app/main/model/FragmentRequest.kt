package app.main.model

/**
 * fragmentName is reassignable but private; flag may be null, separate from true or false.
 */
class FragmentRequest(private var fragmentName: String, private val flag: Boolean?)
