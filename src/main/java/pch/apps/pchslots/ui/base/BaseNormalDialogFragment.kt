package pch.apps.pchslots.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import icepick.Icepick

/**
 * A dialog fragment whose annotated fields are kept across recreation by Icepick.
 */
abstract class BaseNormalDialogFragment : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Icepick.restoreInstanceState(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }
}
