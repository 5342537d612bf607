/*
 * Lists the group kinds, each paired with a fixed display label.
 */
package app.model3

enum class GroupType2(val value: String)
{
	WEB_LECTURE("WEB講演会") ,
	AREA_LECTURE("エリア講演会"),
	ACADEMIC("学会"),
	STUDY("勉強会"),
	INTERNAL("院内研修"),
	OTHER("その他種類")
}
