package navigator

import app.constants.Constants

/** The keys of the handling-group member screens' results. */
object HandlingNavigatorImpl {
    /** The members picked on the invite screen travel back under the common result key, where the member screen reads them. */
    fun selectedMembersKey(): String = Constants.RESULT_DATA_KEY
}
