/*
 * Empty open class between IoBase, which it extends, and IoLeaf.
 */
package app.io

open class IoMiddle : IoBase()
