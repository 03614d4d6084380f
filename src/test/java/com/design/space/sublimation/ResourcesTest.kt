package com.design.space.sublimation

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

/**
 * Inflates the layout of every compiled binding class under the app theme, so that a missing view,
 * a view of the wrong type, a wrong binding tag or a missing resource fails here.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    // An activity, as the widgets that observe view models ask their context for its lifecycle.
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        val dir = File(R::class.java.getResource("/com/design/space/sublimation/databinding")!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        assertTrue(names.size > 80)
        // The data-binding mapper chain is compiled only once every *BindingImpl is.
        val mapper = runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.isSuccess
        for (name in names) {
            val cls = Class.forName("com.design.space.sublimation.databinding.$name")
            val binding: Any = if (ViewBinding::class.java.isAssignableFrom(cls) && !ViewDataBinding::class.java.isAssignableFrom(cls)) {
                cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } else if (mapper) {
                (cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewDataBinding)
                    .apply { executePendingBindings() }
            } else {
                val impl = runCatching { Class.forName(cls.name + "Impl") }.getOrNull() ?: continue
                val layout = name.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                val view = inflater.inflate(context.resources.getIdentifier(layout, "layout", context.packageName), null, false)
                (impl.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, view) as ViewDataBinding)
                    .apply { executePendingBindings() }
            }
            assertNotNull(name, (binding as ViewBinding).root)
        }
    }

    @Test
    fun layoutsWithoutBindingInflateAndNamedDrawablesExist() {
        for (id in listOf(R.layout.layout_pro_content_dialog, R.layout.layout_rating_dialog, R.layout.layout_search_list_item,
                R.layout.layout_stickers_item, R.layout.layout_tabbed_template_item, R.layout.layout_new_progress_bar)) {
            assertNotNull(inflater.inflate(id, null, false))
        }
        // Looked up by name at run time (ThumbnailEditingActivityAdapter, DataSource).
        val named = (1..29).map { "ic_custom_svg_$it" } + "ic_custom_thumb_mug" + "ic_custom_mason_jar"
        for (n in named) {
            val id = context.resources.getIdentifier(n, "drawable", context.packageName)
            assertNotEquals(n, 0, id)
            assertNotNull(n, context.getDrawable(id))
        }
    }
}
