package app.config;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sync.SmsStatusText;

import com.ellebex.agent.storage.AgentDatabase_Impl;
import com.ellebex.agent.storage.OutboundSmsEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * OutboundSmsDao on the app's database: each call runs its statements on the connection through
 * a.a_2.Y. Rows are read from SELECT * in the column order of AgentDatabaseCallback's CREATE TABLE.
 */
public final class OutboundSmsDaoImpl implements OutboundSmsDao {
    public final AgentDatabase_Impl database;

    public OutboundSmsDaoImpl(AgentDatabase_Impl database) {
        this.database = database;
    }

    @Override
    public Object insertEvent(OutboundSmsEvent event, Continuation<? super Long> continuation) {
        ContentValues values = new ContentValues();
        // 0 means no id yet: the table gives the next one.
        if (event.getLocalId() != 0) {
            values.put("local_id", event.getLocalId());
        }
        values.put("external_event_id", event.getExternalEventId());
        values.put("sender", event.getSender());
        values.put("message", event.getMessage());
        values.put("received_at", event.getReceivedAt());
        values.put("delivery_status", event.getDeliveryStatus().name());
        values.put("retry_count", event.getRetryCount());
        values.put("last_error", event.getLastError());
        values.put("created_at_ms", event.getCreatedAtMs());
        values.put("parsed_trx_id", event.getParsedTrxId());
        values.put("payment_method_code", event.getPaymentMethodCode());
        values.put("payment_method_name", event.getPaymentMethodName());
        values.put("template_id", event.getTemplateId());
        values.put("parsed_reference", event.getParsedReference());
        values.put("parsed_customer_phone", event.getParsedCustomerPhone());
        values.put("parsed_amount", event.getParsedAmount());
        values.put("parsed_sms_timestamp", event.getParsedSmsTimestamp());
        values.put("server_event_id", event.getServerEventId());
        values.put("server_status", event.getServerStatus());
        values.put("server_delivery_status", event.getServerDeliveryStatus());
        values.put("server_match_status", event.getServerMatchStatus());
        values.put("server_failure_reason", event.getServerFailureReason());
        values.put("server_rejection_reason", event.getServerRejectionReason());
        values.put("server_payment_intent_id", event.getServerPaymentIntentId());
        values.put("server_updated_at", event.getServerUpdatedAt());
        values.put("last_notified_server_status", event.getLastNotifiedServerStatus());
        // The unique index on external_event_id makes a clash an ignored insert, which gives -1.
        return a.a_2.Y(continuation, database, connection -> connection.db.insertWithOnConflict("outbound_sms_events", null, values, SQLiteDatabase.CONFLICT_IGNORE), false, true);
    }

    @Override
    public Object findEventByTrxId(String trxId, Continuation<? super OutboundSmsEvent> continuation) {
        return a.a_2.Y(continuation, database, connection -> {
            List<OutboundSmsEvent> events = query(connection, "SELECT * FROM outbound_sms_events WHERE parsed_trx_id = ? AND delivery_status NOT IN (?, ?, ?, ?) ORDER BY local_id LIMIT 1",
                    trxId, RecordOutcome.IGNORED.name(), RecordOutcome.SPAM_UNTRUSTED_SENDER.name(), RecordOutcome.IGNORED_UNPARSEABLE.name(), RecordOutcome.IGNORED_DUPLICATE_TRXID.name());
            return events.isEmpty() ? null : events.get(0);
        }, true, false);
    }

    @Override
    public Object updateDeliveryStatus(long id, RecordOutcome status, String lastError, Continuation<? super Unit> continuation) {
        Object o = a.a_2.Y(continuation, database, new OutboundSmsDaoBlock(this, status, 0, lastError, id), false, true);
        // A suspension marker is passed straight back; otherwise the call finishes with Unit.INSTANCE.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deliverableEvents(Continuation<? super List<OutboundSmsEvent>> continuation) {
        return a.a_2.Y(continuation, database, connection -> query(connection, "SELECT * FROM outbound_sms_events WHERE delivery_status IN (?, ?) ORDER BY created_at_ms, local_id",
                RecordOutcome.PENDING.name(), RecordOutcome.ACCEPTED_FIRST_SEEN.name()), true, false);
    }

    @Override
    public Object markDelivered(long id, String serverEventId, String serverStatus, Continuation<? super Unit> continuation) {
        return a.a_2.Y(continuation, database, connection -> execute(connection, "UPDATE outbound_sms_events SET delivery_status = ?, server_event_id = ?, server_status = ?, last_error = NULL WHERE local_id = ?",
                RecordOutcome.DELIVERED.name(), serverEventId, serverStatus, id), false, true);
    }

    @Override
    public Object recordRetry(long id, String lastError, Continuation<? super Unit> continuation) {
        return a.a_2.Y(continuation, database, new OutboundSmsDaoBlock(this, null, 1, lastError, id), false, true);
    }

    @Override
    public Object pendingServerStatusEvents(Continuation<? super List<OutboundSmsEvent>> continuation) {
        List<String> args = new ArrayList<>();
        args.add(RecordOutcome.DELIVERED.name());
        for (Object status : SmsStatusText.finalStatuses) {
            args.add((String) status);
        }
        String finals = String.join(", ", Collections.nCopies(args.size() - 1, "?"));
        return a.a_2.Y(continuation, database, connection -> query(connection, "SELECT * FROM outbound_sms_events WHERE delivery_status = ? AND server_event_id IS NOT NULL AND (COALESCE(server_match_status, server_status) IS NULL OR COALESCE(server_match_status, server_status) NOT IN (" + finals + ")) ORDER BY local_id",
                args.toArray(new String[0])), true, false);
    }

    @Override
    public Object updateServerStatus(String serverStatus, String serverDeliveryStatus, String serverMatchStatus, String serverFailureReason, String serverRejectionReason, String serverPaymentIntentId, String serverUpdatedAt, String parsedTxnId, String parsedReference, String notifiedServerStatus, String serverEventId, Continuation<? super Unit> continuation) {
        return a.a_2.Y(continuation, database, connection -> execute(connection, "UPDATE outbound_sms_events SET server_status = ?, server_delivery_status = ?, server_match_status = ?, server_failure_reason = ?, server_rejection_reason = ?, server_payment_intent_id = ?, server_updated_at = ?, parsed_trx_id = COALESCE(?, parsed_trx_id), parsed_reference = COALESCE(?, parsed_reference), last_notified_server_status = COALESCE(?, last_notified_server_status) WHERE server_event_id = ?",
                serverStatus, serverDeliveryStatus, serverMatchStatus, serverFailureReason, serverRejectionReason, serverPaymentIntentId, serverUpdatedAt, parsedTxnId, parsedReference, notifiedServerStatus, serverEventId), false, true);
    }

    @Override
    public Object resetExhaustedForRedelivery(long olderThanMs, Continuation<? super Unit> continuation) {
        return a.a_2.Y(continuation, database, connection -> execute(connection, "UPDATE outbound_sms_events SET delivery_status = ?, retry_count = 0, last_error = NULL WHERE delivery_status = ? AND created_at_ms < ?",
                RecordOutcome.PENDING.name(), RecordOutcome.FAILED.name(), olderThanMs), false, true);
    }

    @Override
    public Object recentEvents(int limit, Continuation<? super List<OutboundSmsEvent>> continuation) {
        return a.a_2.Y(continuation, database, connection -> query(connection, "SELECT * FROM outbound_sms_events ORDER BY created_at_ms DESC, local_id DESC LIMIT ?", String.valueOf(limit)), true, false);
    }

    @Override
    public Object dashboardStats(Continuation<? super DashboardStatsRow> continuation) {
        return a.a_2.Y(continuation, database, connection -> {
            try (Cursor cursor = connection.db.rawQuery("SELECT TOTAL(delivery_status = ?), TOTAL(delivery_status = ?), TOTAL(delivery_status IN (?, ?, ?)) FROM outbound_sms_events",
                    new String[]{RecordOutcome.DELIVERED.name(), RecordOutcome.FAILED.name(), RecordOutcome.PENDING.name(), RecordOutcome.ACCEPTED_FIRST_SEEN.name(), RecordOutcome.IN_FLIGHT.name()})) {
                cursor.moveToFirst();
                return new DashboardStatsRow(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2));
            }
        }, true, false);
    }

    /** Runs one statement with its values bound as parameters. */
    Unit execute(z1.a_2 connection, String sql, Object... args) {
        connection.db.execSQL(sql, args);
        return Unit.INSTANCE;
    }

    private static List<OutboundSmsEvent> query(z1.a_2 connection, String sql, String... args) {
        List<OutboundSmsEvent> events = new ArrayList<>();
        try (Cursor c = connection.db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                events.add(new OutboundSmsEvent(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), RecordOutcome.valueOf(c.getString(5)), c.getInt(6), c.getString(7), c.getLong(8),
                        c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15), c.getString(16), c.getString(17), c.getString(18),
                        c.getString(19), c.getString(20), c.getString(21), c.getString(22), c.getString(23), c.getString(24), c.getString(25)));
            }
        }
        return events;
    }
}
