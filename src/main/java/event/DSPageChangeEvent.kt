package event

import app.page.DrugSearchTabTitles

/** Posted on the EventBus when the drug search shows the page of [pagerItem]. */
class DSPageChangeEvent(val pagerItem: DrugSearchTabTitles)
