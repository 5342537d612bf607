package jp.syvemex.app.presentation.fragment

/**
 * Base of the tab containers (MR, drug search, home notifications) that host the tab's child
 * screens: they keep their shown page ([pageIndex]) and save it as the opening page
 * ([putPageIndex]), as BaseOpeningPageFragment does.
 */
abstract class ContainerBaseFragment : BaseOpeningPageFragment()
