/*
 * Shows a two-page promotion detail screen for one poster ID taken from the intent. onCreate reads
 * the title and ID extras and stops before any pager setup when no ID arrived. Otherwise it builds
 * a PromotionDetailAdapter around that ID and binds it to the ViewPager. Tapping either tab label
 * moves the pager, and each page selection calls onTabChange to recolour both labels, so taps and
 * swipes keep the highlight in step.
 */
package com.zennonor.lisha.ui.personal

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zennonor.lisha.R
import com.zennonor.lisha.base.CommonActivity
import com.zennonor.lisha.databinding.ActivityPromotionDetailsBinding
import com.zennonor.lisha.ui.coupon.adapter.PromotionDetailAdapter

class PromotionDetailsActivity : CommonActivity<ActivityPromotionDetailsBinding>() {

    /**
     * -1 is the sentinel for a missing ID extra and is checked before any pager setup.
     */
    var posterId = -1
    companion object {
        const val PromotionDetailsTitle = "PromotionDetailsTitle"
        const val PromotionID = "PromotionId"
    }
    override fun getViewBind(): ActivityPromotionDetailsBinding {
        return ActivityPromotionDetailsBinding.inflate(layoutInflater)
    }

    lateinit var promotionDetailAdapter : PromotionDetailAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(mViewBinding) {
            intent?.run {
                if(hasExtra(PromotionDetailsTitle)) {
                    promotionDetailsTitleBar.tvTitleBarTitle.setText(getStringExtra(PromotionDetailsTitle))
                    promotionDetailsTitleBar.ivTitleBarBack.setOnClickListener {
                        finish()
                    }
                }

                if(hasExtra(PromotionID)) {
                    // getIntExtra falls back to 0 only when the stored extra is not an Int,
                    // because hasExtra has already confirmed the key exists.
                    posterId = getIntExtra(PromotionID, 0)
                }
            }

            // Returning here leaves promotionDetailAdapter uninitialised and the tabs inert, so
            // any later read of that lateinit field would throw.
            if(posterId == -1) return

            tvExtension.setOnClickListener { vpPromotionDetail.setCurrentItem(0) }
            tvExtensionOrder.setOnClickListener { vpPromotionDetail.setCurrentItem(1) }

            // With this behaviour only the visible page's fragment reaches RESUMED, while the
            // neighbouring fragments are held at STARTED.
            promotionDetailAdapter = PromotionDetailAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, posterId)

            vpPromotionDetail.adapter = promotionDetailAdapter
            vpPromotionDetail.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    onTabChange(position)
                }

            })
        }

    }

    /**
     * Position 0 highlights the first label, and any other position highlights the second. For
     * example, position 1 gives tvExtensionOrder colorFF3B3C and tvExtension colorA09393. This
     * method runs only on page changes, so the colours on first display come from the layout.
     */
    fun onTabChange(position : Int) {
        with(mViewBinding) {
            tvExtension.setTextColor( ContextCompat.getColor(mContext, if(position == 0) R.color.colorFF3B3C else R.color.colorA09393))
            tvExtensionOrder.setTextColor( ContextCompat.getColor(mContext, if(position == 0) R.color.colorA09393 else R.color.colorFF3B3C))
        }

    }
}
