/*
 * Clears the locked flag on every background of the activity's category, so later popups offer
 * them all.
 */
package com.shtlj.childrearingsubsidyguide.module.diary

/** The reward of the unlock ad: the activity's locked backgrounds become selectable. */
class AddNoteRewardAction(private val activity: AddNoteActivity) : () -> Unit {
    override fun invoke() {
        activity.bgCategory.bgList.forEach { it.locked = false }
    }
}
