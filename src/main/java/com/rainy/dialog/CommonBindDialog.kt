/*
 * Content is set once, at construction, from the root passed in; the binding is only stored.
 */
package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/** A dialog that shows a view binding's root and keeps the binding. */
class CommonBindDialog<VB>(context: Context, val binding: VB, root: View) : Dialog(context) {
    init {
        setContentView(root)
    }
}
