// Stand-in for BRVAH's item-click listener under the name p4.c that BgPopupCallbacks overrides
// (BRVAH 3.x is not served).
package p4

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface c {
    fun c(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
