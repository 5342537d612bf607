package event

/** Posted on the EventBus when the drug search's page [pageIndex] is ready ([ready]). */
class PageReadyEvent(val ready: Boolean, val pageIndex: Int)
