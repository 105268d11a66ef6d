/*
 * Lets the user pick one of three carriers through checkboxes, then reports the choice as a string
 * code when OK is pressed. Tapping a row sets all three boxes at once, which keeps exactly one
 * checked. The OK handler maps the checked box to "KT", "SKT" or "LGU", passes it to onISPSelected
 * and closes the dialog.
 */
package melneren.shopuser.mobileapp.custom

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyMvnoSelectDialogBinding
import melneren.shopuser.mobileapp.ui.base.BaseActivity

class IdVerifyMvnoSelectDialog(
    activity: BaseActivity,
    private val onISPSelected: (isp: String) -> Unit,
    private val onDismiss: () -> Unit
): AlertDialog(activity) {
    private val binding =
        DataBindingUtil.inflate<LayoutIdVerifyMvnoSelectDialogBinding>(
            LayoutInflater.from(activity),
            R.layout.layout_id_verify_mvno_select_dialog,
            null,
            false
        )

    init {
        setView(binding.root)

        // All three boxes are written on every tap, so the previous choice is cleared no matter
        // which one it was.
        binding.mvnoTypeKTLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = true
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = false
        }

        binding.mvnoTypeSKTLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = true
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = false
        }

        binding.mvnoTypeLGLayout.root.setOnClickListener {
            binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked = false
            binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked = true
        }

        binding.btnOk.setOnClickListener {
            // The boxes are checked in KT, SKT, LG order, so the first checked one wins. If none
            // is checked, OK returns early and the dialog stays open.
            val isp = when {
                binding.mvnoTypeKTLayout.ispTypeCheckbox.isChecked -> "KT"
                binding.mvnoTypeSKTLayout.ispTypeCheckbox.isChecked -> "SKT"
                binding.mvnoTypeLGLayout.ispTypeCheckbox.isChecked -> "LGU"
                else -> return@setOnClickListener
            }
            onISPSelected(isp)
            dismiss()
        }
    }
}
