/*
 * Subclasses UserData without adding members, giving the same data a distinct type.
 */
package app.meeting4

class UserRef : UserData()
