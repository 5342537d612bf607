package ui.event

/**
 * テキストイベント
 */
class TextEvent(val value: String?)
