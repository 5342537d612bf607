/*
 * Describes edits found by comparing old and new list data, by position: inserted runs, removed
 * counts, and changed items with the names of their changed fields.
 */
package app.content

/**
 * 새로운 데이터와 기존 데이터를 비교한
 * 변경 내역을 나타낸다.
 */
sealed class ListChange<T> {
    class Insert<T>(val position: Int, val list: List<T>) : ListChange<T>()
    class Remove<T>(val position: Int, val count: Int) : ListChange<T>()
    class Replace<T> protected constructor(): ListChange<T>() {
        var item: T? = null
            private set
    }
    class Change<T>(val position: Int, val item: T, val payload: List<String>) : ListChange<T>()
}
