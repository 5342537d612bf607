package event

import app.page.DrugSearchTabTitles
import jp.syvemex.app.presentation.widget.CommonToolbar

/** Posted on the EventBus when the drug search's page of [pagerItem] becomes visible: the page sets up the shared [headerBar], with a back button when [hasBack]. */
class PageVisibleEvent(val pagerItem: DrugSearchTabTitles, val headerBar: CommonToolbar, val hasBack: Boolean)
