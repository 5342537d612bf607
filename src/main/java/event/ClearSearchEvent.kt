package event

/** Posted on the EventBus after the drug search result screen has closed, so that the search screens clear their query. */
class ClearSearchEvent
