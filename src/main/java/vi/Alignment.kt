package vi

/** The side that the search suggestions line up against (LayoutOptions, SuggestPositioner). */
enum class Alignment {
    LEFT,
    RIGHT
}
