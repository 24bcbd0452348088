package com.ellebex.agent.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AgentPreferences
import app.config.DashboardStatsRow
import app.config.OutboundSmsDao
import app.sync.ServerConnectionStatus
import com.ellebex.agent.storage.OutboundSmsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** What the main screen shows: the device, its connection, the counts and the stored events. */
data class MainState(
    val deviceId: String,
    val status: ServerConnectionStatus,
    val stats: DashboardStatsRow,
    val events: List<OutboundSmsEvent>
)

/**
 * Until the first reload the state has an empty device id, zero counts and no events.
 */
class MainViewModel(
    private val configStore: AgentPreferences,
    private val dao: OutboundSmsDao
) : ViewModel() {
    private val _state = MutableStateFlow(
        MainState("", configStore.currentStatus, DashboardStatsRow(0, 0, 0), emptyList())
    )
    val state = _state.asStateFlow()

    fun reload() {
        // Each reload runs on its own, so when two overlap, whichever finishes last sets the
        // state.
        viewModelScope.launch {
            _state.value = MainState(
                configStore.loadConfig()?.deviceId ?: "",
                configStore.currentStatus,
                dao.dashboardStats(),
                dao.recentEvents(200)
            )
        }
    }
}
