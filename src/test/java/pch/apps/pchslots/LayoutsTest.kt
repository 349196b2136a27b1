package pch.apps.pchslots

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every view binding inflates its layout, with the views that the binding binds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = File("target/classes").walk()
            .filter { it.path.contains("/databinding/") && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.') }
            .toList()
        val failed = classes.mapNotNull { name ->
            val binding = Class.forName(name)
            try {
                val inflate = binding.methods.filter { it.name == "inflate" }.maxByOrNull { it.parameterCount }
                val root = when (inflate?.parameterCount) {
                    3 -> inflate.invoke(null, inflater, FrameLayout(context), false)
                    2 -> inflate.invoke(null, inflater, FrameLayout(context))
                    1 -> inflate.invoke(null, inflater)
                    // The others are bound or built by their callers: their layout, named like the
                    // binding, is inflated into a parent (a <merge> needs one) and bound where bind stands.
                    else -> {
                        val layout = binding.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                        val parent = FrameLayout(context)
                        val id = context.resources.getIdentifier(layout, "layout", context.packageName)
                        if (id == 0) return@mapNotNull "$name: no layout $layout"
                        inflater.inflate(id, parent, true)
                        val bind = binding.methods.firstOrNull { it.name == "bind" } ?: return@mapNotNull null
                        try {
                            bind.invoke(null, parent.getChildAt(0))
                        } catch (e: Exception) {
                            bind.invoke(null, parent)
                        }
                    }
                }
                binding.getMethod("getRoot").invoke(root)!!
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).toString().take(200)}"
            }
        }
        assertEquals(111, classes.size)
        assertEquals(emptyList<String>(), failed)
    }
}
