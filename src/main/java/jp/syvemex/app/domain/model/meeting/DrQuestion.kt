/*
 * Holds one question, its answer and an answer-later flag as a Parcelable, built from a
 * QuestionAnswer that may be null. The Parcel constructor reads the three fields in the order
 * writeToParcel writes them.
 */
package jp.syvemex.app.domain.model.meeting

import android.os.Parcel
import android.os.Parcelable
import app.meeting.dto.QuestionAnswer

class DrQuestion(): Parcelable {
    var question: String? = null
    var answer: String? = null
    var answerLater: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
        // The flag is stored as one byte, 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(if (answerLater) 1 else 0)
    }

    constructor(parcel: Parcel) : this() {
        question = parcel.readString()
        answer = parcel.readString()
        answerLater = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR: Parcelable.Creator<DrQuestion> {
        override fun createFromParcel(parcel: Parcel): DrQuestion {
            return DrQuestion(parcel)
        }

        override fun newArray(size: Int): Array<DrQuestion?> {
            return arrayOfNulls(size)
        }

        fun convertFromEntity(entity: QuestionAnswer?): DrQuestion {
            val ret = DrQuestion()

            // A null entity yields an instance with a null question and answer and answerLater
            // false.
            if (entity != null) {
                ret.question = entity.question
                ret.answer = entity.answer
                ret.answerLater = entity.answerLater
            }

            return ret
        }
    }
}
