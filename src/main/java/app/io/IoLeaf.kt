/*
 * Empty open class at the bottom of the chain, extending IoMiddle.
 */
package app.io

open class IoLeaf : IoMiddle()
