/*
 * Reads isSolar at click time, so the mode last set by the solar and lunar toggle listeners picks
 * the branch, and a null isSolar counts as lunar. The lunar branch passes whatever
 * DateLunarCallback last stored in ymdLunarRef.
 */
package com.valsaria.wannianli.module.calendar

import android.app.Dialog
import android.view.View
import date.YmdDate
import kotlin.jvm.internal.Ref

/**
 * “选择时间”弹窗的确定按钮
 * 公历模式执行 onConfirm，农历模式回调选中的农历日期，然后关闭弹窗
 */
class DialogConfirmClickListener(
    private val fragment: CalenderFragment,
    private val onConfirm: () -> Unit,
    private val onLunarSelected: (YmdDate) -> Unit,
    private val ymdLunarRef: Ref.ObjectRef<YmdDate>,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.viewModel().isSolar.value == true) {
            onConfirm()
        } else {
            onLunarSelected(ymdLunarRef.element)
        }
        dialog?.dismiss()
    }
}
