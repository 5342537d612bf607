/*
 * Marker interface extending BaseView with no members of its own.
 */
package app.ui.listener

import callback.BaseView

interface BaseListener : BaseView
