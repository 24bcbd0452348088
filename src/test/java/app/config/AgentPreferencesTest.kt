package app.config

import app.config.AgentPreferences.Companion.shouldAlertOnStatusChange
import app.sync.ServerConnectionStatus.AUTH_FAILED
import app.sync.ServerConnectionStatus.CHECKING
import app.sync.ServerConnectionStatus.OFFLINE
import app.sync.ServerConnectionStatus.ONLINE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgentPreferencesTest {
    private val store = AgentPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun alertsOncePerStatusChange() {
        // Only a change into ONLINE or AUTH_FAILED alerts. A repeated status, or a change to
        // CHECKING, does not.
        val answers = listOf(OFFLINE to OFFLINE, OFFLINE to ONLINE, ONLINE to ONLINE, ONLINE to CHECKING, ONLINE to AUTH_FAILED, AUTH_FAILED to AUTH_FAILED)
            .map { (previous, status) -> shouldAlertOnStatusChange(store, previous, status) }
        assertEquals(listOf(false, true, false, false, true, false), answers)
    }

    @Test
    fun keepsOnlyKnownAllowedCodesAndTheUsersChoice() {
        // "OTHER" is dropped because it is not among the known codes passed as the second set.
        store.saveAllowedPaymentMethods(setOf("BKASH_PAYMENT", "OTHER"), setOf("BKASH_PAYMENT", "NAGAD_PAYMENT"))
        assertEquals(setOf("BKASH_PAYMENT"), store.preferences.getStringSet("allowed_payment_method_codes", null))
        // With no choice saved yet, the enabled codes equal the allowed set.
        assertEquals(setOf("BKASH_PAYMENT"), store.enabledPaymentMethodCodes)
        // An empty choice is kept as empty and does not fall back to the allowed set.
        store.enabledPaymentMethodCodes = emptySet()
        assertEquals(emptySet<String>(), store.enabledPaymentMethodCodes)
    }

    @Test
    fun hashesAConfigMadeBeforeAnInstanceIdIsSaved() {
        // The setup screen builds its first config with a null client instance id.
        fun config() = DeviceConfig("http://127.0.0.1/", "device-1", "key", "secret", null)
        // Two equal configs with a null id must hash alike and collapse into one entry.
        assertEquals(1, hashSetOf(config(), config()).size)
    }
}
