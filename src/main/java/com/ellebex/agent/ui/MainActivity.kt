package com.ellebex.agent.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import app.config.DeviceConfig
import app.config.RecordOutcome
import app.payment.PaymentMethodRegistry
import app.settings.ClickHandler
import app.settings.MainInsetsListener
import app.settings.QueueSyncCoroutine
import app.settings.QueueViewModel
import app.settings.formatTimestamp
import app.sync.ServerConnectionStatus
import com.ellebex.agent.AgentApplication
import com.ellebex.agent.R
import com.ellebex.agent.storage.OutboundSmsEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ui.ScreenViews

/**
 * The main screen: device setup, connection status, dashboard counts and the stored events.
 */
class MainActivity : Activity() {
    lateinit var binding: ScreenViews
    lateinit var viewModel: MainViewModel
    private lateinit var queueViewModel: QueueViewModel
    private lateinit var app: AgentApplication
    private val scope = MainScope()
    private var filter: Set<RecordOutcome>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        binding = ScreenViews(
            findViewById(R.id.drawerLayout),
            findViewById(R.id.scrollView),
            findViewById(R.id.toolbar),
            findViewById(R.id.sideDrawerLayout),
            findViewById(R.id.allChip),
            findViewById(R.id.queuedChip),
            findViewById(R.id.deliveredChip),
            findViewById(R.id.failedChip),
            findViewById(R.id.containerLayout),
            findViewById(R.id.navigationView),
            findViewById(R.id.baseUrlEditText),
            findViewById(R.id.baseUrlLayout),
            findViewById(R.id.deviceIdEditText),
            findViewById(R.id.deviceIdLayout),
            findViewById(R.id.connectButton),
            findViewById(R.id.deviceKeyEditText),
            findViewById(R.id.deviceKeyLayout),
            findViewById(R.id.progressIndicator),
            findViewById(R.id.submitButton),
            findViewById(R.id.formLayout),
            findViewById(R.id.signingSecretEditText),
            findViewById(R.id.signingSecretLayout),
            findViewById(R.id.titleText),
            findViewById(R.id.subtitleText),
            findViewById(R.id.messageText),
            findViewById(R.id.retryFailedButton),
            findViewById(R.id.footerLayout),
            findViewById(R.id.divider),
            findViewById(R.id.hintText),
            findViewById(R.id.backButton),
            findViewById(R.id.menuButton),
            findViewById(R.id.closeButton),
            findViewById(R.id.toolbarLayout),
            findViewById(R.id.labelOne),
            findViewById(R.id.labelTwo),
            findViewById(R.id.helpButton),
            findViewById(R.id.statusText),
            findViewById(R.id.detailText),
            findViewById(R.id.refreshButton),
            findViewById(R.id.summaryText),
            findViewById(R.id.totalText),
            findViewById(R.id.stopMonitoringButton),
            findViewById(R.id.buttonLayout),
            findViewById(R.id.primaryCard),
            findViewById(R.id.okButton),
            findViewById(R.id.noteText),
            findViewById(R.id.secondaryCard),
            findViewById(R.id.shareButton),
            findViewById(R.id.linkText),
            findViewById(R.id.saveButton),
            findViewById(R.id.deleteButton),
            findViewById(R.id.bottomLayout),
            findViewById(R.id.footerText),
            findViewById(R.id.footerButton)
        )
        app = application as AgentApplication
        viewModel = MainViewModel(app.preferences, app.dao)
        queueViewModel = QueueViewModel(app.dao, app.queueManager)
        val toolbar = binding.toolbar
        // The listener gets the paddings and toolbar height captured now, before any inset is
        // applied, as its base values.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.drawerLayout,
            MainInsetsListener(
                this, toolbar.paddingLeft, toolbar.paddingTop, toolbar.paddingRight,
                binding.scrollView.paddingBottom, binding.navigationView.paddingTop,
                binding.containerLayout.paddingBottom, toolbar.layoutParams.height
            )
        )
        binding.connectButton.setOnClickListener { connect() }
        binding.retryFailedButton.setOnClickListener {
            // The current time is taken at the click and handed to the sync coroutine.
            queueViewModel.viewModelScope.launch(block = QueueSyncCoroutine(queueViewModel, System.currentTimeMillis()))
        }
        binding.stopMonitoringButton.setOnClickListener {
            app.monitoringController.stopMonitoring()
            // Reload and render right away so the monitoring text reflects the stop.
            viewModel.reload()
            render()
        }
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(Gravity.START) }
        binding.closeButton.setOnClickListener { binding.drawerLayout.closeDrawer(Gravity.START) }
        binding.linkText.setOnClickListener {
            binding.drawerLayout.closeDrawer(Gravity.START)
            startActivity(Intent(this, PaymentMethodsActivity::class.java))
        }
        // The null for allChip means no filter, so render shows every event.
        val filters = mapOf(
            binding.allChip to null,
            binding.queuedChip to setOf(RecordOutcome.PENDING, RecordOutcome.ACCEPTED_FIRST_SEEN, RecordOutcome.IN_FLIGHT),
            binding.deliveredChip to setOf(RecordOutcome.DELIVERED),
            binding.failedChip to setOf(RecordOutcome.FAILED)
        )
        for ((chip, outcomes) in filters) {
            chip.setOnClickListener {
                // The chips act as one choice: the tapped one stays checked, the others clear.
                filters.keys.forEach { it.isChecked = it == chip }
                // The filter lives only in this activity, so a recreated activity shows all events
                // again.
                filter = outcomes
                render()
            }
        }
        // MainScope runs these collectors on the main thread. Each state emission re-renders the
        // screen.
        scope.launch { viewModel.state.collect { render() } }
        // A change in the pending queue triggers a reload, whose new state then re-renders through
        // the collector above.
        scope.launch { queueViewModel.pendingFlow.collect { viewModel.reload() } }
        // start runs on every onCreate and again after a successful connect.
        app.monitoringController.start()
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that it is null and
        // dropped by listOfNotNull.
        val wanted = listOfNotNull(Manifest.permission.RECEIVE_SMS, Manifest.permission.POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= 33 })
            .filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        // Only permissions not yet granted are requested, and nothing is requested when all are
        // granted.
        if (wanted.isNotEmpty()) requestPermissions(wanted.toTypedArray(), REQUEST_PERMISSIONS)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up events stored while the screen was hidden.
        viewModel.reload()
    }

    override fun onDestroy() {
        // Cancelling stops the collectors and any connection check still running.
        scope.cancel()
        super.onDestroy()
    }

    /** Checks the entered device with the server; only a device the server accepts is kept. */
    private fun connect() {
        // This order matches the DeviceConfig arguments: base URL, device id, device key, signing
        // secret.
        val fields = listOf(
            binding.baseUrlLayout to binding.baseUrlEditText,
            binding.deviceIdLayout to binding.deviceIdEditText,
            binding.deviceKeyLayout to binding.deviceKeyEditText,
            binding.signingSecretLayout to binding.signingSecretEditText
        )
        // map checks every field rather than stopping at the first empty one. Each empty field
        // gets its error, and a filled field clears an earlier one.
        val values = fields.map { (layout, input) ->
            val value = input.text.toString().trim()
            layout.setError(if (value.isEmpty()) getString(R.string.field_required) else null)
            value
        }
        if (values.any { it.isEmpty() }) return
        val preferences = app.preferences
        // The client instance id comes from the saved config, so reconnecting keeps it. It is null
        // when no config has been saved.
        val config = DeviceConfig(values[0], values[1], values[2], values[3], preferences.loadConfig()?.clientInstanceId)
        // The button stays disabled during the check, so a second tap cannot send another request.
        // It is re-enabled whatever the result.
        binding.connectButton.isEnabled = false
        binding.progressIndicator.show()
        scope.launch {
            val result = app.apiClient.checkConnection(config)
            binding.progressIndicator.hide()
            binding.connectButton.isEnabled = true
            // The status is stored for every result. The config is saved only when the server
            // reports ONLINE.
            preferences.updateStatus(result.status)
            when (result.status) {
                ServerConnectionStatus.ONLINE -> {
                    preferences.saveConfig(config)
                    // The allowed codes are stored together with the list of every known code.
                    preferences.saveAllowedPaymentMethods(result.allowedPaymentMethodCodes, PaymentMethodRegistry.getPaymentMethodCodes())
                    preferences.setAuthenticated(true)
                    preferences.setMonitoringEnabled(true)
                    preferences.recordSuccess()
                    app.monitoringController.start()
                }
                // A refused device marks the key field. Any other failure marks the base URL
                // field.
                ServerConnectionStatus.AUTH_FAILED ->
                    binding.deviceKeyLayout.setError(result.message ?: "The server refused this device")
                else -> binding.baseUrlLayout.setError(result.message ?: "The server could not be reached")
            }
            viewModel.reload()
        }
    }

    /**
     * Renders from the current state value and the current filter, so a chip tap and a state
     * emission show the same thing.
     */
    private fun render() {
        val state = viewModel.state.value
        binding.statusText.text = getString(R.string.status_format, state.status.name)
        binding.detailText.setText(if (app.preferences.isMonitoringEnabled()) R.string.monitoring_on else R.string.monitoring_off)
        binding.summaryText.text = getString(
            R.string.summary_format, state.stats.queuedCount, state.stats.deliveredCount, state.stats.failedCount
        )
        binding.totalText.text = getString(R.string.total_format, state.events.size)
        val container = binding.containerLayout
        // Rows are rebuilt from scratch on each render.
        container.removeAllViews()
        for (event in state.events.filter { filter?.contains(it.deliveryStatus) ?: true }) {
            val row = layoutInflater.inflate(R.layout.item_event, container, false)
            // A missing amount shows as "--".
            row.requireViewById<TextView>(R.id.eventTitleText).text = "${resolveTrxId(event)} · ${resolveAmount(event) ?: "--"}"
            row.requireViewById<TextView>(R.id.eventDetailText).text =
                "${event.paymentMethodName ?: event.sender} · ${formatTimestamp(event.createdAtMs)}"
            row.requireViewById<TextView>(R.id.eventStatusText).text = event.deliveryStatus.name
            row.setOnClickListener(ClickHandler(1, this, event))
            container.addView(row)
        }
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 1

        /**
         * Shows "--" when no TrxID was parsed.
         */
        fun resolveTrxId(event: OutboundSmsEvent): String = event.parsedTrxId ?: "--"

        fun resolveAmount(event: OutboundSmsEvent): String? = event.parsedAmount

        /**
         * Falls back to the sender when no customer phone was parsed.
         */
        fun resolveCustomerPhone(event: OutboundSmsEvent): String = event.parsedCustomerPhone ?: event.sender
    }
}
