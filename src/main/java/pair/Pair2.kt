package pair

/** The tree's pair type (app.functional.Pair2) under the name that its callers here import. */
typealias Pair2<A, B> = app.functional.Pair2<A, B>
