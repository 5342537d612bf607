/*
 * Describes a place to open in the app: a top tab index, one page field per tab, plus the
 * actionFrom and notiId strings. Instances come from a Realm entity, a Parcel or the constructor
 * defaults. equals and hashCode are written by hand so that only the chosen tab and that tab's
 * page count, and split reduces the same pair to non-null values.
 */
package jp.syvemex.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.syvemex.app.data.repository.realm.entity.RlmOpeningPageEntity
import tuple.Pair2

/**
 * Tab and page fields default to 0, so OpeningPage() points at the home tab, page 0. Because
 * equals and hashCode are declared in the body, the data class keeps these instead of generating
 * its own.
 */
data class OpeningPage(
    var topTab: Int? = 0, var homePage: Int? = 0, var meetingPage: Int? = 0, var drugSearchPage: Int? = 0,
    var cmPage: Int? = 0, var calendarPage: Int? = 0, var actionFrom: String? = null,
    var notiId: String? = null
) : Parcelable {
    /**
     * Read order must mirror writeToParcel: six nullable Ints, then actionFrom and notiId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The constants are the expected values of topTab and are what equals, hashCode and split
     * dispatch on.
     */
    companion object CREATOR : Parcelable.Creator<OpeningPage> {
        /**
         * トップページタブ番号 0:ホームタブ、1:ミーティングタブ、2:検索タブ、3:Cmタブ、4:カレンダータブ
         */
        const val HOME_PAGE: Int = 0
        const val MEETING_PAGE: Int = 1
        const val DRUG_SEARCH_PAGE: Int = 2
        const val CM_PAGE: Int = 3
        const val CALENDAR_PAGE: Int = 4

        override fun createFromParcel(parcel: Parcel): OpeningPage {
            return OpeningPage(parcel)
        }

        override fun newArray(size: Int): Array<OpeningPage?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun convertFromEntity(entity: RlmOpeningPageEntity): OpeningPage {
            // notiId is likewise left null.
            return OpeningPage().apply {
                // The entity's page fields fill the tab fields in the order shown; actionFrom
                // is not set and stays null.
                topTab = entity.displayOrder
                homePage = entity.startPage
                meetingPage = entity.endPage
                drugSearchPage = entity.pageIndex
                cmPage = entity.colorIndex
                calendarPage = entity.pageCount
            }
        }
    }

    /**
     * writeValue tags each Int with its type, so a null page survives and reads back as null
     * rather than 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(topTab)
        parcel.writeValue(homePage)
        parcel.writeValue(meetingPage)
        parcel.writeValue(drugSearchPage)
        parcel.writeValue(cmPage)
        parcel.writeValue(calendarPage)
        parcel.writeString(actionFrom)
        parcel.writeString(notiId)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Same tab and same page within that tab; an unknown or null tab never matches
    override fun equals(other: Any?): Boolean {
        if (other != null && other is OpeningPage) {
            var result = false

            // Example: two instances with topTab 1 and meetingPage 2 are equal even if homePage,
            // actionFrom or notiId differ, because only the page of the shared tab is compared.
            if (topTab == other.topTab) {
                result = when {
                    topTab == HOME_PAGE -> homePage == other.homePage
                    topTab == MEETING_PAGE -> meetingPage == other.meetingPage
                    topTab == CM_PAGE -> cmPage == other.cmPage
                    topTab == CALENDAR_PAGE -> calendarPage == other.calendarPage
                    topTab == DRUG_SEARCH_PAGE -> drugSearchPage == other.drugSearchPage
                    else -> false
                }
            }

            return result
        }

        // Values that are not an OpeningPage fall to Any.equals, which is reference identity, so
        // they are never equal.
        return super.equals(other)
    }

    /**
     * Mixes only the tab and the page of that tab, the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = topTab?.hashCode() ?: 0
        // For an unknown or null tab the page counts as 0, so such instances hash by tab alone.
        val page = when (topTab) {
            HOME_PAGE -> homePage
            MEETING_PAGE -> meetingPage
            CM_PAGE -> cmPage
            CALENDAR_PAGE -> calendarPage
            DRUG_SEARCH_PAGE -> drugSearchPage
            else -> null
        }
        result = 31 * result + (page?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns (tab, page) with a null page replaced by HOME_PAGE. For example, topTab 3 with
     * cmPage null gives (3, 0), and a null or unknown topTab such as 7 gives (0, 0).
     */
    fun split(): Pair2<Int, Int> {
        return when (topTab) {
            HOME_PAGE -> Pair2(HOME_PAGE, homePage ?: HOME_PAGE)
            MEETING_PAGE -> Pair2(MEETING_PAGE, meetingPage ?: HOME_PAGE)
            DRUG_SEARCH_PAGE -> Pair2(DRUG_SEARCH_PAGE, drugSearchPage ?: HOME_PAGE)
            CM_PAGE -> Pair2(CM_PAGE, cmPage ?: HOME_PAGE)
            CALENDAR_PAGE -> Pair2(CALENDAR_PAGE, calendarPage ?: HOME_PAGE)
            else -> Pair2(HOME_PAGE, HOME_PAGE)
        }
    }

}
