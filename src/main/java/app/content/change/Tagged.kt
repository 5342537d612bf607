package app.content.change

/**
 * An item of a sectioned list. typeGroupParent tells which group an item belongs under (an outer
 * calendar account keeps whether it is a Google or an Outlook one); an item that keeps none reads null.
 */
interface Tagged {
    var typeGroupParent: Int?
        get() = null
        set(value) {}
}
