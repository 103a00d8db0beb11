package com.shtlj.childrearingsubsidyguide.data.bean

/** A note background: a plain colour resource, locked until the reward ad is watched. */
data class BgData(val id: Int, val color: Int, var locked: Boolean)

/** A category of backgrounds shown together in the background popup. */
class BgCategory(val bgList: List<BgData>)
