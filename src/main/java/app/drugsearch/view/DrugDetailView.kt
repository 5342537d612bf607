package app.drugsearch.view

import callback.BaseView

/**
 * Declares no members beyond BaseView.
 */
interface DrugDetailView : BaseView
