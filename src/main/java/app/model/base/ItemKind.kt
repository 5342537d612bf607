/*
 * Lists four item kinds: edit, event, public note and private note.
 */
package app.model.base

enum class ItemKind {
    EDIT, EVENT, NOTE_PUBLIC, NOTE_PRIVATE,
}
