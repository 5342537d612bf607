/*
 * Wraps ArticleDetailPresenter.onClickMember as a one-argument function over an Int; invoke casts
 * the stored receiver, so any other receiver type throws.
 */
package jp.syvemex.app.presentation.fragment.group

import app.approve.ArticleDetailPresenter

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnClickMemberFunction(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ArticleDetailPresenter::class.java, "onClickMember", "onClickMember(I)V", 0),
    (Int) -> Any? {
    override fun invoke(p1: Int) =
        (receiver as ArticleDetailPresenter).onClickMember(p1)
}
