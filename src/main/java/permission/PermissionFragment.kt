/*
 * At creation it asks VpnService.prepare, and a null intent means access is already granted, so it
 * finishes with true without showing anything. Otherwise it launches the system screen and maps
 * the returned code. Either way finish passes the answer to callback and removes the fragment.
 */
package permission

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Shows the system's VPN permission screen and reports whether the user allowed it, then removes itself.
 */
class PermissionFragment : Fragment() {
    var callback: PermissionCallback<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = VpnService.prepare(requireContext())
        if (intent == null) finish(true) else startActivityForResult(intent, REQUEST_VPN)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK gives true; a cancelled screen returns any other code and so gives false.
        if (requestCode == REQUEST_VPN) finish(resultCode == Activity.RESULT_OK)
    }

    private fun finish(granted: Boolean) {
        callback?.onResult(granted)
        // commitAllowingStateLoss lets the removal go through even after the host's state was
        // saved, as can happen while the system screen is on top.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private companion object {
        const val REQUEST_VPN = 0x7601
    }
}
