package views

import callback.BaseView

/** The temperature screen of the reception, as reception.TemperaturePresenter holds it; no calls of its own. */
interface ListChange : BaseView
