// Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding (not served by a registry):
// inflates a ViewBinding with the given factory inside AndroidView and runs update on it. When the
// composable leaves, fragments hosted in its FragmentContainerViews are removed, so inflating the
// layout again does not meet the old fragment under the same id.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

private class BindingHolder<T : ViewBinding> {
    var binding: T? = null
}

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { BindingHolder<T>() }
    AndroidView(
        factory = { context ->
            factory(LayoutInflater.from(context), FrameLayout(context), false)
                .also { holder.binding = it }
                .root
        },
        modifier = modifier,
        onRelease = { root -> removeFragments(root) },
        update = { holder.binding?.update() },
    )
}

private fun removeFragments(view: View) {
    if (view is FragmentContainerView) {
        val fragment: Fragment = view.getFragment() ?: return
        val manager = fragment.parentFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            manager.beginTransaction().remove(fragment).commitNow()
        }
    } else if (view is ViewGroup) {
        for (i in 0 until view.childCount) removeFragments(view.getChildAt(i))
    }
}
