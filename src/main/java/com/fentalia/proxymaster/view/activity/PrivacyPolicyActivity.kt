/*
 * Shows the privacy policy, read from the private.txt asset, in a scrollable TextView on an
 * edge-to-edge screen with a transparent status bar, and wires the return icon to a
 * NavigationClickListener.
 */
package com.fentalia.proxymaster.view.activity

import android.graphics.Color
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.NavigationClickListener
import app.net.VpnUtils
import com.fentalia.proxymaster.R

class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_privacy_policy)

        supportActionBar?.hide()

        // These flags let the layout draw under the status bar, and applyStatusBarPadding at the
        // end is given the header layout to adjust for it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT

        findViewById<ImageView>(R.id.i_return_id).setOnClickListener(
            NavigationClickListener(this)
        )

        val textView =
            findViewById<TextView>(R.id.text_id)
        // The TextView scrolls its own text, so a long policy needs no surrounding ScrollView.
        textView.movementMethod =
            ScrollingMovementMethod.getInstance()

        textView.text =
            VpnUtils.readAssetText(
                "private.txt"
            )

        VpnUtils.applyStatusBarPadding(
            this,
            findViewById<RelativeLayout>(
                R.id.off_connect_report_linear_id
            )
        )
    }
}
