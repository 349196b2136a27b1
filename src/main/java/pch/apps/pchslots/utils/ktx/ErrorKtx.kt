package pch.apps.pchslots.utils.ktx

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.ui.ktx.ErrorWrapper

/*
 * Error pop-ups for an error code (Constants.ERRORS values), with the text from
 * ResourceHandler.getErrorMessage. The plain pop-up closes with its close button; the one with
 * an option has only that button, which closes it and runs the action. Callers show the popup.
 */

/**
 * The listener code PopupGeneric reports for its single button.
 */
private const val OPTION_BUTTON = 2

private fun errorWrapper(
    context: Context,
    resourceHandler: ResourceHandler,
    errorCode: Int,
    actionLabel: String? = null,
    action: (() -> Unit)? = null
): ErrorWrapper {
    val message = resourceHandler.getErrorMessage(errorCode)
    val popup = if (action == null) {
        PopupGeneric(context, message)
    } else {
        PopupGeneric(context, "", message, actionLabel ?: "").apply {
            hideCloseButton = true
            setListener { code ->
                if (code == OPTION_BUTTON) {
                    dismiss()
                    action()
                }
            }
        }
    }
    popup.setIcon(R.drawable.icon_alert)
    return ErrorWrapper(message, popup)
}

fun errorForView(viewGroup: ViewGroup, resourceHandler: ResourceHandler, messageId: Int): ErrorWrapper =
    errorWrapper(viewGroup.context, resourceHandler, messageId)

@JvmName("errorForThisView")
fun ViewGroup.errorForView(resourceHandler: ResourceHandler, messageId: Int): ErrorWrapper =
    errorForView(this, resourceHandler, messageId)

fun errorWithOptionForView(
    viewGroup: ViewGroup,
    resourceHandler: ResourceHandler,
    messageId: Int,
    actionLabel: String,
    runnable: () -> Unit
): ErrorWrapper = errorWrapper(viewGroup.context, resourceHandler, messageId, actionLabel, runnable)

@JvmName("errorWithOptionForThisView")
fun ViewGroup.errorWithOptionForView(
    resourceHandler: ResourceHandler,
    messageId: Int,
    actionLabel: String,
    runnable: () -> Unit
): ErrorWrapper = errorWithOptionForView(this, resourceHandler, messageId, actionLabel, runnable)

/**
 * Null while the fragment is not attached to a context.
 */
fun errorForFragment(fragment: Fragment, resourceHandler: ResourceHandler, messageId: Int): ErrorWrapper? =
    fragment.context?.let { errorWrapper(it, resourceHandler, messageId) }

@JvmName("errorForThisFragment")
fun Fragment.errorForFragment(resourceHandler: ResourceHandler, messageId: Int): ErrorWrapper? =
    errorForFragment(this, resourceHandler, messageId)

fun errorWithOptionForFragment(
    fragment: Fragment,
    resourceHandler: ResourceHandler,
    messageId: Int,
    actionLabel: String,
    runnable: () -> Unit
): ErrorWrapper? = fragment.context?.let { errorWrapper(it, resourceHandler, messageId, actionLabel, runnable) }

@JvmName("errorWithOptionForThisFragment")
fun Fragment.errorWithOptionForFragment(
    resourceHandler: ResourceHandler,
    messageId: Int,
    actionLabel: String,
    runnable: () -> Unit
): ErrorWrapper? = errorWithOptionForFragment(this, resourceHandler, messageId, actionLabel, runnable)

fun errorWithOptionForActivity(
    activity: Activity,
    resourceHandler: ResourceHandler,
    message: Int,
    action: String,
    actionCallback: () -> Unit
): ErrorWrapper = errorWrapper(activity, resourceHandler, message, action, actionCallback)
