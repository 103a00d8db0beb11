/*
 * Overwrites the shared reference with a YmdDate built from each lunar pick, with 0 as the last
 * argument, so whoever holds dateRef sees only the latest selection.
 */
package com.valsaria.wannianli.module.calendar

import com.valsaria.wannianli.data.bean.DateLunarEntity
import com.valsaria.wannianli.utils.OnDateLunarSelectListener
import date.YmdDate
import kotlin.jvm.internal.Ref

/**
 * 农历日期选择回调：由选中的年月日生成日期并存入外部引用
 */
class DateLunarCallback(private val dateRef: Ref.ObjectRef<YmdDate>) : OnDateLunarSelectListener {
    override fun onDateLunarSelected(bean: DateLunarEntity) {
        dateRef.element = YmdDate(bean.year, bean.month, bean.day, 0)
    }
}
