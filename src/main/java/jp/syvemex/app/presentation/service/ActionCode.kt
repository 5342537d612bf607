/*
 * Enumerates action codes and sorts each into a RoomType using three private lists in the
 * companion object. The group getter checks the meeting list first, then the chat list, then the
 * group list. Any code in none of them yields RoomType.OTHERS, including the RE, AM, CA, BR and PH
 * codes, RC001, BC00 and DEFAULT.
 */
package jp.syvemex.app.presentation.service

import app.meeting.model3.RoomType

enum class ActionCode {
    ME001,
    ME002,
    ME003,
    ME004,
    ME005,
    ME006,
    ME007,
    ME008,
    ME009,
    ME010,
    ME011,
    ME012,
    CH001,
    CH002,
    CH003,
    CH004,
    GR001,
    GR002,
    GR003,
    GR004,
    GR005,
    GR006,
    GR007,
    GR008,
    GR009,
    RE001,
    RE002,
    RE003,
    RE004,
    RE005,
    RE006,
    RE007,
    RE008,
    RE009,
    RE010,
    RE011,
    AM001,
    AM002,
    AM003,
    AM004,
    AM005,
    AM006,
    AM007,
    AM008,
    AM009,
    AM010,
    CA001,
    CA002,
    CA003,
    CA004,
    CA005,
    BR001,
    BR002,
    BR003,
    BR004,
    BR005,
    PH001,
    PH002,
    PH003,
    PH004,
    RC001,
    BC00,
    DEFAULT;

    companion object {
        /**
         * group reads only membership in these lists, so a new CH, GR or ME code must be listed
         * here or it falls to OTHERS.
         */
        private val actionsFromChat = listOf(
                CH001,
                CH002,
                CH003,
                CH004
        )

        private val actionsFromGroup = listOf(
                GR001,
                GR002,
                GR003,
                GR004,
                GR005,
                GR006,
                GR007,
                GR008,
                GR009
        )

        private val actionsFromMeeting = listOf(
                ME001,
                ME002,
                ME003,
                ME004,
                ME005,
                ME006,
                ME007,
                ME008,
                ME009,
                ME010,
                ME011,
                ME012
        )

        /**
         * Compares against the bare prefix, not a full code, so "CH001" gives false, as does null.
         */
        fun isChatAction(value: String?): Boolean {
            return value == "CH"
        }
    }

    /**
     * Computed on each access by linear scans; a code that ends in OTHERS has been checked against
     * all 25 listed entries.
     */
    val group: RoomType
        get() = if (actionsFromMeeting.contains(this)) {
            RoomType.MEETING
        } else if (actionsFromChat.contains(this)) {
            RoomType.CHAT
        } else if (actionsFromGroup.contains(this)) {
            RoomType.GROUP
        } else {
            RoomType.OTHERS
        }
}
