package jp.syvemex.app.presentation.fragment

/** The opening-page base under the name the MR list screens use (they read its baseOpeningPagePresenter). */
typealias GroupMessageInfoFragment2 = BaseOpeningPageFragment
