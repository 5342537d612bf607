/*
 * Turns an old and a new list of contents into ordered insert, remove and change steps for a list
 * view. Each step's position assumes the earlier steps were already applied. Every position is
 * shifted by the count of error items in the old list.
 */
package app.content

import app.content.change.ContentChange
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Comment
import jp.syvemex.app.domain.model.group.Contents

object ContentsDiffer {

  /**
   * Mixed Article and Comment pairs yield an empty name list, so computeDiff emits no change for
   * them.
   */
  private fun calculateContentPayload(article: Contents, item: Contents, officeId: String): Pair<Contents?, List<String>> {
    return if (article is Article && item is Comment || article is Comment && item is Article) {
      Pair(null, emptyList())
    } else {
      ContentChange.ContentUpdate.calculatePayload(article, item, officeId, false)
    }
  }

  fun computeDiff(
    oldList: ArrayList<Contents>,
    newList: ArrayList<Contents>,
    officeUserId: String
  ): List<ListChange<Contents>> {
    if (oldList.isEmpty() && newList.isEmpty()) {
      return emptyList()
    }

    if (oldList.isEmpty()) {
      return listOf(ListChange.Insert(0, newList))
    }

    val number = oldList.count { it.isError }

    // remove one item for each error item counted
    if (number > 0) repeat(number) { oldList.removeAt(0) }

    if (newList.isEmpty()) {
      val size = oldList.size
      return listOf(ListChange.Remove(number, size))
    }

    // The incremental path runs only when the time spans touch: old [50,40,30] and new [60,50,40]
    // give 40 ≤ 50 and 60 ≥ 30. Otherwise everything is removed and reinserted. Every created and
    // id must be non-null.
    return if (newList.last().created!!.time <= oldList.first().created!!.time &&
      newList.first().created!!.time >= oldList.last().created!!.time
    ) {
      val arrList = ArrayList(oldList)
      val result = ArrayList<ListChange<Contents>>()
      val subtractList = newList.minus(oldList)
      val idToRemove = oldList.minus(newList)
      if (subtractList.isNotEmpty()) {
        val time = oldList.first().created!!.time

        val map = LinkedHashMap<Int, ArrayList<Contents>>()
        for (item in subtractList) {
          // In that example, an item at 60 is newer than the old head at 50, so it goes to the
          // top; older ones go to the tail.
          val afterLast = if (item.created!!.time > time) 1 else -1
          map.getOrPut(afterLast) { arrayListOf() }.add(item)
        }
        if (map.containsKey(1)) {
          result.add(ListChange.Insert(number, map[1]!!))
          arrList.addAll(0, map[1]!!)
        }

        if (map.containsKey(-1)) {
          // arrList.size already counts the top inserts, so the tail position comes after them.
          result.add(ListChange.Insert(arrList.size + number, map[-1]!!))
          arrList.addAll(map[-1]!!)
        }
      }

      if (idToRemove.isNotEmpty()) {
        for (item in idToRemove) {
          // arrList mirrors the list after the inserts, so the found index is where the row now
          // sits.
          val indexOf = arrList.indexOfFirst { it.id == item.id }
          result.add(ListChange.Remove(indexOf + number, 1))
          arrList.removeAt(indexOf)
        }
      }

      val items1 = oldList.map { it.id!! }
      val items2 = newList.map { it.id!! }
      val stringSet = items2.intersect(items1)

      if (stringSet.isNotEmpty()) {
        for (id in stringSet) {
          val index = arrList.indexOfFirst { it.id == id }
          val newContent = newList.find { item -> item.id == id }!!
          val oldContent = oldList.find { item -> item.id == id }!!
          val calculatePayload = calculateContentPayload(oldContent, newContent, officeUserId)
          val second = calculatePayload.second
          val first = calculatePayload.first
          if (second.isNotEmpty()) {
            result.add(ListChange.Change(index + number, first!!, second))
          }
        }
      }
      return result
    } else {
      val size = oldList.size

      return listOf(ListChange.Remove(number, size), ListChange.Insert(number, newList))
    }
  }
}
