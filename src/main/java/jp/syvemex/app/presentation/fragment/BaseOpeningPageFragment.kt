package jp.syvemex.app.presentation.fragment

import app.group.contents.OpeningPagePresenter
import javax.inject.Inject
import callback.GroupMarkerView

/**
 * Base of the tab screens that keep their opening page (the tab and sub page to show first):
 * ContainerFieldInjector sets the presenter that saves and observes it; each subclass attaches it.
 */
abstract class BaseOpeningPageFragment : BaseFragment(), GroupMarkerView {
    @Inject
    lateinit var baseOpeningPagePresenter: OpeningPagePresenter
}
