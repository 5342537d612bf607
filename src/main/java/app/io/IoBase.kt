/*
 * Empty open root class that IoMiddle extends, and IoLeaf through it.
 */
package app.io

open class IoBase
