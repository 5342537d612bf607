/*
 * Three member affiliations, each paired with a fixed integer code from 0 to 2.
 */
package jp.syvemex.app.domain.model.chat

enum class MemberAffiliation(val value: Int) {

    INSIDE(0),
    OUTSIDE(1),
    CUSTOMER(2),
}
