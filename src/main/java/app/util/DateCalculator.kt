package app.util

/** The spelling app.util.DateCalculator of datetime.DateCalculator. */
typealias DateCalculator = datetime.DateCalculator
