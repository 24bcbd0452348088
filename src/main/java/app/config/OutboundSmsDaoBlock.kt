package app.config

/**
 * The block that OutboundSmsDaoImpl runs on the connection for one event, by its local [id]:
 * kind 0 sets its delivery status and error, kind 1 counts a retry with its error.
 */
class OutboundSmsDaoBlock(
    private val impl: OutboundSmsDaoImpl,
    private val status: RecordOutcome?,
    private val kind: Int,
    private val error: String?,
    private val id: Long
) : (z1.a_2) -> Unit {
    override fun invoke(connection: z1.a_2) {
        if (kind == 0) {
            impl.execute(connection, "UPDATE outbound_sms_events SET delivery_status = ?, last_error = ? WHERE local_id = ?", status!!.name, error, id)
        } else {
            impl.execute(connection, "UPDATE outbound_sms_events SET retry_count = retry_count + 1, last_error = ? WHERE local_id = ?", error, id)
        }
    }
}
