/*
 * Immutable wrapper that carries a single fragment name string.
 */
package app.main.model

class FragmentNameHolder(val fragmentName: String)
