/*
 * Shows a dialog of identity verification channels, where channelFlag is a bitmask of the channels
 * to offer. Each offered channel's button reports its channel through onVerifyChannelSelected and
 * then closes the dialog. Channels not in the mask are hidden rather than given a listener. The
 * close button calls onDismiss before closing.
 */
package melneren.shopuser.mobileapp.custom

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import melneren.shopuser.mobileapp.R
import melneren.shopuser.mobileapp.databinding.LayoutIdVerifyDialogBinding
import melneren.shopuser.mobileapp.event.IdentityVerificationChannel
import melneren.shopuser.mobileapp.ui.base.BaseActivity

class IdVerifyDialog(
    activity: BaseActivity,
    private val channelFlag: Int,
    private val onVerifyChannelSelected: (channel: IdentityVerificationChannel) -> Unit,
    private val onDismiss: () -> Unit
): AlertDialog(activity) {
    /**
     * Inflated without a parent so that its root can be handed to setView in init.
     */
    private val binding =
        DataBindingUtil.inflate<LayoutIdVerifyDialogBinding>(
            LayoutInflater.from(activity),
            R.layout.layout_id_verify_dialog,
            null,
            false
        )

    init {
        setView(binding.root)

        // Example: if channelFlag holds only KAKAO's bit, masking it with NAVER's or PASS's
        // flagValue gives 0, so only the Kakao button stays visible.
        if (channelFlag and IdentityVerificationChannel.KAKAO.flagValue > 0)
            binding.btnVerifyChannelKakao.root.setOnClickListener {
                onVerifyChannelSelected(IdentityVerificationChannel.KAKAO)
                dismiss()
            }
        else
            binding.btnVerifyChannelKakao.root.visibility = View.GONE

        if (channelFlag and IdentityVerificationChannel.NAVER.flagValue > 0)
            binding.btnVerifyChannelNaver.root.setOnClickListener {
                onVerifyChannelSelected(IdentityVerificationChannel.NAVER)
                dismiss()
            }
        else
            binding.btnVerifyChannelNaver.root.visibility = View.GONE

        if (channelFlag and IdentityVerificationChannel.PASS.flagValue > 0)
            binding.btnVerifyChannelPass.root.setOnClickListener {
                onVerifyChannelSelected(IdentityVerificationChannel.PASS)
                dismiss()
            }
        else
            binding.btnVerifyChannelPass.root.visibility = View.GONE

        // Only this button calls onDismiss; closing after a channel selection does not call it.
        binding.btnClose.setOnClickListener {
            onDismiss()
            dismiss()
        }
    }
}
