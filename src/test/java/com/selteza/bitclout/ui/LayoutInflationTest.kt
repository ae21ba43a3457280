/*
 * Inflates every file in the main layout folder through an AppCompat activity themed with the app
 * theme. Layouts marked for data binding must also yield a binding object.
 */
package com.selteza.bitclout.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selteza.bitclout.R
import java.io.File
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout of the app inflates; the data-binding ones through their committed binding classes. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.Theme_App)
        val inflater = LayoutInflater.from(activity)
        // The path is relative to the working directory, so it holds only when the tests run from
        // the module root. The size check catches an empty or wrong listing.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        assertTrue(names.size >= 38)
        for (name in names) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            // Data-binding layouts carry a tag of the form "layout/<name>_0", which is how they
            // are recognised here.
            val isBindingLayout = File("src/main/res/layout/$name.xml").readText().contains("\"layout/${name}_0\"")
            // The view is inflated against a detached FrameLayout with attach false, so it gets
            // layout params without being added to it. Plain layouts only have to inflate without
            // throwing.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(activity), false)
            if (isBindingLayout) assertNotNull(name, binding)
        }
    }
}
