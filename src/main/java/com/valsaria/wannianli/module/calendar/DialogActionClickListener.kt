/*
 * Handles one click whose meaning is fixed by type, and each branch casts the three constructor
 * values to different types. Type 0 switches the time-selection dialog to solar: it swaps the tab
 * backgrounds, shows the solar picker and sets isSolar, which DialogConfirmClickListener reads on
 * confirm. Any other type takes the length typed for the selected segment of the area view,
 * rescales the whole drawing from it and rebuilds every segment label.
 */
package com.valsaria.wannianli.module.calendar

import android.app.Dialog
import android.view.View
import com.valsaria.wannianli.R
import com.valsaria.wannianli.databinding.DialogSelectTimeSolorBinding
import com.rainy.dialog.CommonBindDialog
import com.shem.ceju.databinding.DialogAreaLineLengthInputBinding
import com.shem.ceju.module.measure.area.AreaMeasureFragment

/**
 * 弹窗按钮点击监听，按 type 区分：
 * 0：时间选择弹窗切换到公历；
 * 其他：面积测量中按输入的长度换算所选线段的比例，并刷新各边的长度标注
 */
class DialogActionClickListener(
    private val type: Int,
    private val listener: View.OnCreateContextMenuListener?,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val binding = first as DialogSelectTimeSolorBinding
                val bindDialog = second as CommonBindDialog<*>
                val fragment = listener as CalenderFragment
                // Drawables are swapped relative to the lunar switch; the solar picker is shown and
                // the lunar one hidden.
                binding.tv1.background = bindDialog.context.resources.getDrawable(R.drawable.dialog_calendar_s)
                binding.tv2.background = bindDialog.context.resources.getDrawable(R.drawable.dialog_calendar_n)
                binding.timeSolor.visibility = View.VISIBLE
                binding.timeLunar.visibility = View.GONE
                fragment.viewModel().isSolar.value = true
            }
            else -> {
                val measureFragment = first as AreaMeasureFragment
                val inputBinding = second as DialogAreaLineLengthInputBinding
                val dialog = listener as Dialog?
                val areaView = measureFragment.binding().areaMeasureView
                // An empty or non-numeric length is rejected, and the dialog then stays open.
                val newLength = inputBinding.editText.text.toString().toFloatOrNull() ?: return
                val unit = measureFragment.viewModel().unit
                // With selectedIndex at -1 nothing is rescaled or relabelled, but the dialog is
                // still dismissed below.
                if (areaView.selectedIndex != -1) {
                    val screenPoints = areaView.points
                    val index = areaView.selectedIndex
                    val p1 = screenPoints[index]
                    // Segment i runs from points[i] to points[i + 1], so a selected index must be
                    // below points.size - 1.
                    val p2 = screenPoints[index + 1]
                    val currentScreenDist = Math.sqrt(((p2.x - p1.x) * (p2.x - p1.x) + (p2.y - p1.y) * (p2.y - p1.y)).toDouble()).toFloat()
                    // The scale turns screen pixels into the entered unit. Entering 5 for a 200 px
                    // segment gives 5 / 200 = 0.025, so a 400 px segment is then labelled 10.0.
                    // For a zero-length segment the float division gives Infinity, or NaN when the
                    // entry is also 0.
                    areaView.scale = newLength / currentScreenDist
                    val labels = areaView.labels
                    // Labels are rebuilt from scratch, one per segment, so the position of each
                    // label matches its segment index.
                    labels.clear()
                    for (i in 0 until screenPoints.size - 1) {
                        // The selected segment shows the value exactly as typed, not dist * scale,
                        // which could differ from it by float rounding.
                        labels.add(if (i == areaView.selectedIndex) "${newLength}${unit}" else {
                            val p1b = screenPoints[i]
                            val p2b = screenPoints[i + 1]
                            val dist = Math.sqrt(((p2b.x - p1b.x) * (p2b.x - p1b.x) + (p2b.y - p1b.y) * (p2b.y - p1b.y)).toDouble()).toFloat()
                            "${dist * areaView.scale}${unit}"
                        })
                    }
                    areaView.invalidate()
                }
                dialog?.dismiss()
            }
        }
    }
}
