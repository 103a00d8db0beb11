package date

/** A year-month-day date; leap is the leap-month flag, 0 for an ordinary month. */
data class YmdDate(val year: Int, val month: Int, val day: Int, val leap: Int)
