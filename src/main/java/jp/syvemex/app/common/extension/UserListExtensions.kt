package jp.syvemex.app.common.extension

import jp.syvemex.app.domain.model.User

/** The first [max] users of the list: the ones a content's recipient line shows. */
fun List<User>.limitDisplayUsers(max: Int): List<User> = take(max)

/** The users as the list a content keeps for its recipient line. */
fun List<User>.toUsersDisplay(): ArrayList<User> = ArrayList(this)
