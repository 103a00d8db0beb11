/*
 * Handles one click whose meaning is fixed by type, and each branch casts the constructor values
 * to different types. Type 0 is the lunar counterpart of DialogActionClickListener's solar switch:
 * it swaps the tab backgrounds the other way, shows the lunar picker and sets isSolar to false,
 * which DialogConfirmClickListener reads on confirm. Any other type starts a rewarded ad for the
 * note activity, then cancels the dialog and the job held in the reference.
 */
package com.valsaria.wannianli.module.calendar

import android.app.Dialog
import android.view.View
import com.welsalia.common.topon.TopOnAdHelper
import com.valsaria.wannianli.R
import com.valsaria.wannianli.databinding.DialogSelectTimeSolorBinding
import com.rainy.dialog.CommonBindDialog
import com.shtlj.childrearingsubsidyguide.module.base.RewardAdCloseCallback
import com.shtlj.childrearingsubsidyguide.module.base.RewardAdErrorCallback
import com.shtlj.childrearingsubsidyguide.module.base.RewardAdRewardCallback
import com.shtlj.childrearingsubsidyguide.module.base.RewardAdStartCallback
import com.shtlj.childrearingsubsidyguide.module.diary.AddNoteActivity
import com.shtlj.childrearingsubsidyguide.module.diary.AddNoteRewardAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 弹窗按钮点击监听，按 type 区分：
 * 0：时间选择弹窗切换到农历；
 * 其他：展示激励广告，并关闭弹窗、取消任务
 */
class ModeToggleAdClickListener(
    private val type: Int,
    private val listener: View.OnCreateContextMenuListener?,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val binding = first as DialogSelectTimeSolorBinding
                // Here the dialog comes from listener and the fragment from second, the reverse of
                // the slots DialogActionClickListener uses for type 0.
                val bindDialog = listener as CommonBindDialog<*>
                val fragment = second as CalenderFragment
                binding.tv1.background = bindDialog.context.resources.getDrawable(R.drawable.dialog_calendar_n)
                binding.tv2.background = bindDialog.context.resources.getDrawable(R.drawable.dialog_calendar_s)
                // The solar picker is hidden, the lunar one shown, and lunar mode set.
                binding.timeSolor.visibility = View.GONE
                binding.timeLunar.visibility = View.VISIBLE
                fragment.viewModel().isSolar.value = false
            }
            else -> {
                val activity = first as AddNoteActivity
                val dialog = listener as Dialog?
                val jobRef = second as Ref.ObjectRef<*>
                // The start, error and close callbacks are passed as shared objects. Only the
                // reward callback is built on each click, wrapping an action bound to this
                // activity.
                TopOnAdHelper.showRewardAd(
                    activity,
                    "REWARD_AD_PLACEMENT_ID",
                    "reward_ad",
                    RewardAdStartCallback,
                    RewardAdErrorCallback,
                    RewardAdCloseCallback,
                    RewardAdRewardCallback(AddNoteRewardAction(activity)),
                    32
                )
                // The dialog and the job are cancelled as soon as showRewardAd returns, without
                // waiting for any ad callback.
                dialog?.cancel()
                (jobRef.element as Job).cancel()
            }
        }
    }
}
