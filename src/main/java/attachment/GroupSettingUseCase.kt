package attachment

/**
 * A group's settings use case, injected into GroupContentsPresenter (groupSettingUseCase) and
 * HomePresenter (staffUseCase). No file calls a member of it yet, so it holds none.
 */
class GroupSettingUseCase
