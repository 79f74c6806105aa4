/*
 * Hosts a two-tab pager in an edge-to-edge layout and stores the launching intent's imageUrl extra
 * in a static companion field. onCreate inflates the layout by resource id and looks up five
 * required child views one after another. Only when all five exist does it build
 * ActivityPreviewBinding, set the content view, and wire the pager, the tabs and the image view
 * that closes the screen. If any lookup fails, it throws NullPointerException naming the missing
 * view's resource. Tabs come from MainPagerAdapter through TabLayoutMediator and get small fixed
 * margins.
 */
package free.video.downloader.statussaver.zenvolio.activity

import app.ads.MainPagerAdapter
import app.binding.ActivityPreviewBinding
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.view.ViewCompat as ViewInsetsHelper
import android.os.Bundle
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import free.video.downloader.statussaver.R
import androidx.viewbinding.ViewBindings as ViewBindingUtils

class ActivityPreview : AppCompatActivity() {

    /**
     * Null until onCreate finds every required view; the non-null assertions below rely on it
     * being set just before them.
     */
    private var binding: ActivityPreviewBinding? = null

    companion object {
        /**
         * JvmField exposes this as a plain static field shared by all instances. Every onCreate
         * that gets past the view lookups overwrites it, with null if the extra is absent.
         */
        @JvmField
        var imageUrl: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both status-bar colors are the same white and both navigation-bar colors come from one
        // resource, so the bar colors do not change with dark mode.
        val lightEnabled = ColorResolver.getColor(this, R.color.white)
        val lightSet = ColorResolver.getColor(this, R.color.white)
        val barColor = ColorResolver.getColor(this, 2131099683)
        val barDarkColor = ColorResolver.getColor(this, 2131099683)

        // Each lambda reports dark mode only when the uiMode night bits equal UI_MODE_NIGHT_YES;
        // NIGHT_NO or UNDEFINED give false.
        enableEdgeToEdge(
            SystemBarStyle.auto(lightEnabled, lightSet) { resources ->

                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            },
            SystemBarStyle.auto(barColor, barDarkColor) { resources ->

                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            }
        )

        // Inflated with no parent and attachToRoot false; setContentView attaches the root later.
        val view = layoutInflater.inflate(2131558447, null, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingId = 2131362293
        val frameLayout = ViewBindingUtils.findChildViewById(view, 2131362293) as FrameLayout?
        if (frameLayout != null) {
            missingId = 2131362389
            val imageView = ViewBindingUtils.findChildViewById(view, 2131362389) as AppCompatImageView?
            if (imageView != null) {
                val root = view as ConstraintLayout
                missingId = 2131362838
                val tabLayout = ViewBindingUtils.findChildViewById(view, 2131362838) as TabLayout?
                if (tabLayout != null) {
                    missingId = 2131362839
                    val viewPager = ViewBindingUtils.findChildViewById(view, 2131362839) as ViewPager2?
                    if (viewPager != null) {
                        missingId = 2131362944
                        // This fifth view is only checked for presence and is not handed to the
                        // binding.
                        if (ViewBindingUtils.findChildViewById(view, 2131362944) as RelativeLayout? != null) {
                            binding = ActivityPreviewBinding(root, frameLayout, imageView, root, tabLayout, viewPager, 9)
                            setContentView(root)

                            // The listener returns the insets unchanged, so the root applies no
                            // system-bar padding here.
                            ViewInsetsHelper.setOnApplyWindowInsetsListener(binding!!.root as ConstraintLayout) { view, insets ->

                                insets
                            }

                            // Read before the pager adapter is set, so the field already holds
                            // this intent's value when the adapter is attached.
                            imageUrl = intent.getStringExtra("imageUrl")

                            (binding?.viewPager as ViewPager2?)?.adapter = MainPagerAdapter(supportFragmentManager, lifecycle, 1)
                            // attach creates one tab per adapter page, labeled Previous for
                            // position 0 and Next for every other position; with three pages that
                            // gives Previous, Next, Next.
                            TabLayoutMediator(binding!!.tabLayout as TabLayout, binding!!.viewPager as ViewPager2) { tab, position ->
                                if (position == 0) {
                                    tab.text = "Previous"
                                } else {
                                    tab.text = "Next"
                                }
                            }.attach()

                            // Counted after attach, so it covers the tabs the mediator created.
                            val tabViewCount: Int = (binding!!.tabLayout as TabLayout).getTabCount()

                            for (position in 0 until tabViewCount) {
                                // Child 0 of a TabLayout is the strip holding the tab views, so
                                // getChildAt(position) is the tab at that index.
                                val tabView = ((binding!!.tabLayout as TabLayout).getChildAt(0) as ViewGroup).getChildAt(position)
                                val p = tabView.getLayoutParams() as ViewGroup.MarginLayoutParams
                                // These are raw pixels, 15 on each side, not scaled for screen
                                // density.
                                p.setMargins(15, 15, 15, 15)
                                tabView.requestLayout()
                            }

                            (binding?.imageView as AppCompatImageView?)?.setOnClickListener {
                                finish()
                            }

                            // Registered disabled, so it does not intercept back presses unless
                            // something enables it.
                            onBackPressedDispatcher.addCallback(this, false) {
                                finish()
                            }
                            // Returning skips the throw below, which is reached only when a lookup
                            // failed.
                            return
                        }
                    }
                }
            }
        }
        // missingId holds the id assigned just before the failed lookup; for example, a missing
        // TabLayout leaves its id, and getResourceName turns that id into a readable name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }


}
