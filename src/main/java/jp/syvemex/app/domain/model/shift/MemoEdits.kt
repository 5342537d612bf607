/*
 * Holds an editable list of MemoEdit entries and converts it to and from the ShiftMemoList API
 * entity one element at a time. clone builds a new list filled with each entry's own clone, so the
 * copy and the original do not share a list.
 */
package jp.syvemex.app.domain.model.shift

import jp.syvemex.app.data.repository.api.entity.shift.ShiftMemoList

class MemoEdits:Cloneable {

    var memos: ArrayList<MemoEdit> = ArrayList()

    public override fun clone(): MemoEdits {
        return MemoEdits().also {
            it.memos = ArrayList()
            memos.forEach { memo ->
                it.memos.add(memo.clone())
            }
        }
    }

    companion object {
        // ShiftMemoList から MemoEdits への変換
        fun convertFromEntity(entity: ShiftMemoList): MemoEdits {
            return MemoEdits().also {
                it.memos = ArrayList()
                // A null memos list on the entity gives an empty MemoEdits instead of failing.
                entity.memos?.forEach { memo ->
                    it.memos.add(MemoEdit.convertFromEntity(memo))
                }
            }
        }

        // MemoEdits から ShiftMemoList への変換
        fun convertToEntity(memoEdit: MemoEdits): ShiftMemoList {
            return ShiftMemoList().also {
                // it.memos gets a new list here, so the !! on the next line cannot throw.
                it.memos = ArrayList()
                memoEdit.memos.forEach { edit ->
                    it.memos!!.add(MemoEdit.convertToModel(edit))
                }
            }
        }
    }

}
