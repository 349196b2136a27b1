package pch.apps.pchslots

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.w3c.dom.Element
import pch.apps.pchslots.ui.common.left_slider.SlideButtonView

/**
 * Every view binding inflates its layout, with the views that the binding binds; every button in a
 * layout carries a word.
 */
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

    /**
     * A button (a SlideButtonView too, whose app:slideButtonText its inner button shows) has a text
     * in its layout, or is one of those whose text the code sets.
     */
    @Test
    fun everyButtonHasAWord() {
        val setByCode = setOf(
            "activity_qa_tools/button1", "activity_qa_tools/button9", // QAToolsActivity.initViews
            "auth_full_reg_form/check_box_1", "auth_full_reg_form/check_box_2", // FullRegistrationFormView: the opt-ins
            "fragment_full_screen_sweep/sweepButton", // FullScreenSweepFragment: the sweep's button text
            "fragment_home/actionButton", // HomeFragment: begin or keep playing
            "horizontal_slide_button/slideButton", // SlideButtonView, from its app:slideButtonText
            "partial_nav_header/btnSign", // HamburgerMenuAdapter: sign in or sign out
        )
        val android = "http://schemas.android.com/apk/res/android"
        val app = "http://schemas.android.com/apk/res-auto"
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val wordless = File("src/main/res/layout").listFiles()!!.sorted().flatMap { file ->
            val elements = factory.newDocumentBuilder().parse(file).getElementsByTagName("*")
            (0 until elements.length).map { elements.item(it) as Element }.mapNotNull { element ->
                val type = listOf("", "android.widget.", "android.view.").firstNotNullOfOrNull {
                    try {
                        Class.forName(it + element.tagName, false, javaClass.classLoader)
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                }
                val text = when {
                    type == null -> return@mapNotNull null
                    SlideButtonView::class.java.isAssignableFrom(type) -> element.getAttributeNS(app, "slideButtonText")
                    Button::class.java.isAssignableFrom(type) -> element.getAttributeNS(android, "text")
                    else -> return@mapNotNull null
                }
                "${file.nameWithoutExtension}/${element.getAttributeNS(android, "id").substringAfter('/')}".takeIf { text.isEmpty() && it !in setByCode }
            }
        }
        assertEquals(emptyList<String>(), wordless)
    }
}
