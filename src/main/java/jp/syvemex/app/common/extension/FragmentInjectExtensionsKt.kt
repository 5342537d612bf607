package jp.syvemex.app.common.extension

import app.util.AppEnvironment
import jp.syvemex.app.common.component
import jp.syvemex.app.presentation.fragment.BaseFragment

/**
 * Hands [fragment] to the component (its inject), which fills the fragment's @Inject fields again;
 * a screen that builds its views from a presenter made at that point calls it.
 */
fun injectFragment(fragment: BaseFragment) = fragment.inject(AppEnvironment.application.component)
