/*
 * Holds typed references to the length dialog's root, text field and confirm button, all looked up
 * by id in one inflated view. inflate never attaches the view to the parent, so the caller must
 * set the root as a dialog's content itself.
 */
package com.shem.ceju.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.valsaria.wannianli.R

/** View binding of dialog_area_line_length_input.xml, written by hand as Maven generates none. */
class DialogAreaLineLengthInputBinding private constructor(
    val root: LinearLayout,
    val editText: EditText,
    val tvConfirm: Button
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = bind(inflater.inflate(R.layout.dialog_area_line_length_input, parent, false))

        @JvmStatic
        fun bind(root: View) = DialogAreaLineLengthInputBinding(
            root as LinearLayout,
            root.findViewById(R.id.edit_text),
            root.findViewById(R.id.tv_confirm)
        )
    }
}
