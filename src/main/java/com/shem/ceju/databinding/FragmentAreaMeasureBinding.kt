/*
 * Binds the area screen, whose layout root is the AreaMeasureView itself, so bind passes the same
 * view as both root and areaMeasureView. inflate leaves it unattached, ready for the fragment to
 * return from onCreateView.
 */
package com.shem.ceju.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shem.ceju.module.measure.area.AreaMeasureView
import com.valsaria.wannianli.R

/** View binding of fragment_area_measure.xml, written by hand as Maven generates none. */
class FragmentAreaMeasureBinding private constructor(
    val root: AreaMeasureView,
    val areaMeasureView: AreaMeasureView
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = bind(inflater.inflate(R.layout.fragment_area_measure, parent, false))

        @JvmStatic
        fun bind(root: View) = FragmentAreaMeasureBinding(root as AreaMeasureView, root)
    }
}
