/*
 * Two memo visibility values: public or private.
 */
package app.model.base

enum class MemoVisibility {
    MT_PUBLIC,
    MT_PRIVATE,
}
