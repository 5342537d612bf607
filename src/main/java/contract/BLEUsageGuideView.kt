package contract

import callback.BaseView

/** Bluetooth usage guide screen; it needs nothing beyond the base screen contract. */
interface BLEUsageGuideView : BaseView
