/*
 * Holds the unit that the fragment hands to the area view.
 */
package com.shem.ceju.module.measure.area

class AreaMeasureViewModel {
    /** the unit written after each length */
    val unit = "m"
}
