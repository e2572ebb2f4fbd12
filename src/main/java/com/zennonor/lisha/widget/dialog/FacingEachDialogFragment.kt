/*
 * Shows an image, loaded from a URL passed to newInstance, in a dialog whose layout comes from a
 * view binding. The base class inflates the binding through getViewBind. onViewCreated then
 * resolves the stored path with UrlBase.getImageUrl and loads it with rounded corners through
 * GlideUtil.
 */
package com.zennonor.lisha.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennonor.lisha.databinding.FacingEachDialogfragmentBinding
import com.zennonor.lisha.net.UrlBase
import com.zennonor.lisha.utils.GlideUtil

class FacingEachDialogFragment: BaseDialogFragment<FacingEachDialogfragmentBinding>() {

    companion object {
        fun newInstance(imgUrl: String?) =
            FacingEachDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("imgUrl", imgUrl)
                }
            }
    }

    override fun getViewBind(
        inflater: LayoutInflater?, container: ViewGroup?
    ): FacingEachDialogfragmentBinding {
        return FacingEachDialogfragmentBinding.inflate(inflater!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            with(it) {
                // The check is on the key, not the value, so a null imgUrl passed to newInstance
                // still reaches getImageUrl.
                if (containsKey("imgUrl")) {
                    val imgUrl = it.getString("imgUrl")
                    GlideUtil.getInstance().loadRoundedImage2(mViewBinding.ivQRCode, UrlBase.getImageUrl(imgUrl))
                }
            }
        }
    }
}
