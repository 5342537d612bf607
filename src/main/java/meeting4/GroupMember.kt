package meeting4

/** Another spelling of [app.meeting4.GroupMember]. */
typealias GroupMember = app.meeting4.GroupMember
