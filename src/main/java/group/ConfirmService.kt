package group

/**
 * The confirm service injected into GroupContentsPresenter (confirmService). No file calls a
 * member of it yet, so it holds none.
 */
class ConfirmService
