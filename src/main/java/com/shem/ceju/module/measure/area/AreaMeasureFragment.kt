/*
 * Shows the area view and gives it the view model's unit. Whenever a side is tapped, it opens a
 * plain dialog built from the length-input binding. That dialog's confirm button gets a
 * DialogActionClickListener carrying the dialog, this fragment and the input binding. binding()
 * and viewModel() are the public ways to reach the view and the state.
 */
package com.shem.ceju.module.measure.area

import android.app.Dialog
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.shem.ceju.databinding.DialogAreaLineLengthInputBinding
import com.shem.ceju.databinding.FragmentAreaMeasureBinding
import com.valsaria.wannianli.module.calendar.DialogActionClickListener

/**
 * 测面积：点空白处加点，相邻的点连成边；点一条边后输入它的实际长度，据此换算比例并标注各边
 */
class AreaMeasureFragment : Fragment() {
    private var binding: FragmentAreaMeasureBinding? = null
    private val viewModel = AreaMeasureViewModel()

    fun binding() = binding!!

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAreaMeasureBinding.inflate(inflater, container)
        this.binding = binding
        binding.areaMeasureView.unit = viewModel.unit
        // The index the view passes is ignored: the view has already stored it in selectedIndex
        // before calling.
        binding.areaMeasureView.onSideSelected = { showLengthDialog() }
        return binding.root
    }

    override fun onDestroyView() {
        // From here until the next onCreateView, binding() throws.
        binding = null
        super.onDestroyView()
    }

    private fun showLengthDialog() {
        val inputBinding = DialogAreaLineLengthInputBinding.inflate(LayoutInflater.from(activity), null)
        val dialog = Dialog(activity)
        dialog.setContentView(inputBinding.root)
        inputBinding.tvConfirm.setOnClickListener(DialogActionClickListener(1, dialog, this, inputBinding))
        dialog.show()
    }
}
