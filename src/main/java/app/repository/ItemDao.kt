/*
 * Declares a Realm DAO for SelectableOption that adds nothing to the inherited helpers.
 */
package app.repository

import app.comment.SelectableOption

class ItemDao : BaseRealmDao<SelectableOption>() {

}
