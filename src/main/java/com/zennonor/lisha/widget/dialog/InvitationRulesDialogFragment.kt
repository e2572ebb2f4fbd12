/*
 * Shows the rule text passed to newInstance in BaseDialogFragment's centred window, with a close
 * icon that dismisses it.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennonor.lisha.databinding.InvitationrulesDialogfragmentBinding

class InvitationRulesDialogFragment : BaseDialogFragment<InvitationrulesDialogfragmentBinding>() {

    companion object {
        fun newInstance(rule: String?) =
            InvitationRulesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("rule", rule)
                }
            }
    }

    override fun getViewBind(
        inflater: LayoutInflater?, container: ViewGroup?
    ): InvitationrulesDialogfragmentBinding {
        // The inflater is declared nullable to match the Java signature, so the !! throws if it is
        // ever null.
        return InvitationrulesDialogfragmentBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null argument leaves the text view empty.
        mViewBinding.tvRoleContent.text = arguments?.getString("rule")
        mViewBinding.ivClose.setOnClickListener { dismiss() }
    }
}
