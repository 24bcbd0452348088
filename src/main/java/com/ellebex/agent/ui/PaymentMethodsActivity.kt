package com.ellebex.agent.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import app.settings.PaymentMethodsCollectCoroutine
import app.settings.PaymentMethodsState
import app.settings.PaymentMethodsViewModel
import com.ellebex.agent.AgentApplication
import com.ellebex.agent.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Lists the payment methods the server allows, each with a switch that enables its capture. */
class PaymentMethodsActivity : Activity() {
    lateinit var viewModel: PaymentMethodsViewModel
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_methods)
        val app = application as AgentApplication
        viewModel = PaymentMethodsViewModel(app.preferences, app.apiClient)
        requireViewById<Button>(R.id.refreshButton).setOnClickListener { viewModel.refreshFromServer() }
        scope.launch(block = PaymentMethodsCollectCoroutine(this, 0))
        scope.launch(block = PaymentMethodsCollectCoroutine(this, 1))
    }

    override fun onDestroy() {
        // Cancelling stops both collectors so render is not called after destroy.
        scope.cancel()
        super.onDestroy()
    }

    fun render(state: PaymentMethodsState) {
        // Refresh is disabled while a refresh runs, so repeat taps cannot start another.
        requireViewById<View>(R.id.refreshButton).isEnabled = !state.refreshing
        val container = requireViewById<LinearLayout>(R.id.methodsContainer)
        container.removeAllViews()
        for (method in state.methods) {
            val row = layoutInflater.inflate(R.layout.item_payment_method, container, false)
            val toggle = row.requireViewById<Switch>(R.id.methodSwitch)
            toggle.text = method.displayName
            // The checked state is set before the listener is attached, so rebuilding a row does
            // not call setEnabled.
            toggle.isChecked = method.enabled
            // Each toggle writes the enabled flag for that method's code.
            toggle.setOnCheckedChangeListener { _, checked -> viewModel.setEnabled(method.code, checked) }
            row.requireViewById<TextView>(R.id.sendersText).text =
                getString(R.string.senders_format, method.trustedSenders.joinToString())
            container.addView(row)
        }
    }

    fun showMessage(message: String) {
        requireViewById<TextView>(R.id.messageText).text = message
    }
}
