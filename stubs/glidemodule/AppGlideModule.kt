// Stand-in: the made-up name glidemodule.AppGlideModule for com.bumptech.glide.module.AppGlideModule (served Glide 4); a Kotlin type alias, so Kotlin callers reach
// the real type under the name they import.
package glidemodule

typealias AppGlideModule = com.bumptech.glide.module.AppGlideModule
