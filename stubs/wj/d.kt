// Stand-in: the made-up name wj.d for the Kotlin stdlib's kotlin.reflect.KDeclarationContainer, as the tree's
// copy of kotlin/jvm/internal uses it: a marker without the reflective members (members), which the copy
// does not implement and nothing calls.
package wj

interface d
