package views

import callback.BaseView

/** The full-screen slide (iframe) screen; it needs nothing beyond the base screen contract. */
interface GoogleSlideFullScreenView : BaseView
