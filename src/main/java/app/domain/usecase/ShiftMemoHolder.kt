/*
 * Only holds an injected MemberListSource; reading it before injection throws.
 */
package app.domain.usecase

import javax.inject.Inject
import app.data.source3.MemberListSource

class ShiftMemoHolder {
    @Inject
    lateinit var memoRepos: MemberListSource
}
