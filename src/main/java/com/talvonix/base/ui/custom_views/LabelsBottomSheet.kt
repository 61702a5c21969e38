/*
 * Shows a bottom sheet dialog that lists labels as single-choice radio rows, colored from a filter
 * configuration, and reports the picked label through a callback. Callers must set the labels and
 * the filter before the dialog is first shown, because onCreate reads both once to build the
 * adapter and the background color. A tap on a row or on its radio button marks only that label as
 * selected, refreshes the list, calls labelSelectedListener and then dismisses the sheet after 500
 * ms.
 */
package com.talvonix.base.ui.custom_views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.widget.TintableCompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvonix.base.LayoutIds
import com.talvonix.base.ViewIds
import com.talvonix.base.data.model.remote.response.ConfigurationResponse
import com.talvonix.base.data.model.remote.response.Labels
import com.google.android.material.bottomsheet.BottomSheetDialog

class LabelsBottomSheet constructor(context: Context) :
    BottomSheetDialog(context) {
    private var labels: List<Labels>? = mutableListOf()

    private var filter: ConfigurationResponse.Filter? = null

    /**
     * Defaults to a no-op, so with no listener set a selection only updates the rows and closes
     * the sheet.
     */
    var labelSelectedListener: (label: Labels?) -> Unit = {}

    init {
        create()
    }

    fun setLabels(labels: List<Labels>?) {
        this.labels = labels
    }

    fun setFilter(filter: ConfigurationResponse.Filter?) {
        this.filter = filter
    }

    /**
     * Replaces Dialog.create() with setting the content view only, so the layout exists from the
     * constructor onward and the findViewById lookups in onCreate can find its views.
     */
    override fun create() {
        val view = layoutInflater.inflate(LayoutIds.bottom_sheet_labels, null)
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = TagsAdapter(filter)
        findViewById<RecyclerView>(ViewIds.recycle_tags)!!.adapter = adapter
        findViewById<RecyclerView>(ViewIds.recycle_tags)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.setList(labels)
        adapter.setOnItemClickListener { _, _, position ->
            val selectedLabel = adapter.getItem(position) as Labels?
            adapter.data.forEach { it.isSelected = it.id == selectedLabel?.id }
            adapter.notifyDataSetChanged()
            labelSelectedListener(selectedLabel)
            // The 500 ms delay leaves the new check mark visible before the sheet closes.
            Handler().postDelayed({ dismiss() }, 500)
        }
        // Registering radio_check routes taps on the radio button itself to the child listener
        // below, which repeats the row-click logic so either target selects the label.
        adapter.addChildClickViewIds(ViewIds.radio_check)
        adapter.setOnItemChildClickListener { _, _, position ->
            val selectedLabel = adapter.getItem(position) as Labels?
            adapter.data.forEach { it.isSelected = it.id == selectedLabel?.id }
            adapter.notifyDataSetChanged()
            labelSelectedListener(selectedLabel)
            Handler().postDelayed({ dismiss() }, 500)
        }
        findViewById<LinearLayout>(ViewIds.ll_body)!!.setBackgroundColor(Color.parseColor(filter?.background))
    }

    class TagsAdapter(private val filter: ConfigurationResponse.Filter?) :
        BaseQuickAdapter<Labels, BaseViewHolder>(LayoutIds.cell_check) {

        override fun convert(helper: BaseViewHolder, item: Labels) {
            // Two-state tint: the unchecked state (negative attr) uses filter.circle and the
            // checked state uses filter.circleCheck.
            val colors = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(
                    Color.parseColor(filter?.circle),
                    Color.parseColor(filter?.circleCheck)
                )
            )
            (helper.getView<View>(ViewIds.radio_check) as TintableCompoundButton).supportButtonTintList = colors
            // The checked state is set from the model on every bind, so a recycled row does not
            // keep another label's check.
            helper.getView<RadioButton>(ViewIds.radio_check).isChecked = item.isSelected
            helper.setText(ViewIds.tv_label, item.name)
                .setTextColor(
                    ViewIds.tv_label,
                    Color.parseColor(filter?.fontColor)
                )
        }
    }
}
