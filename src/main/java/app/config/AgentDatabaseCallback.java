/*
 * Defines and checks the storage schema for a single table of outbound SMS events, and is handed
 * to a1.h_2 together with the database it serves. Method a creates the table, its five indexes
 * (one unique, on external_event_id) and a room_master_table row carrying the same identity string
 * passed to the superclass. Method c drops the table, s forwards the connection to the database's
 * r, and u forwards it to a.a_2.s. Method v rebuilds the expected table description column by
 * column and compares it with the one read back from the connection, so any edit to the CREATE
 * statements in a must be mirrored in v.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.ellebex.agent.storage.AgentDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import k2.v_2;

import p1.y_2;

import v7.q_2;

public final class AgentDatabaseCallback extends a1.h_2 {
    /**
     * Used only by s, which forwards the connection to its r method.
     */
    public final AgentDatabase_Impl database;

    public AgentDatabaseCallback(AgentDatabase_Impl database) {
        // The first string is the same literal that a inserts into room_master_table; the two are
        // separate copies, so editing one leaves the other stale.
        super("7f02d21d6f8acff5118ffa8872831a7f", 6, "8e44a11d4eae4c742af5e78f70b8c664");
        this.database = database;
    }

    @Override
    public final void a(z1.a_2 connection) {
        // Each callback first passes the connection argument to Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Columns and nullability here must agree one-for-one with the map built in v; for
        // example, last_error has no NOT NULL, so v records it with false.
        q_2.c(connection, "CREATE TABLE IF NOT EXISTS `outbound_sms_events` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_event_id` TEXT NOT NULL, `sender` TEXT NOT NULL, `message` TEXT NOT NULL, `received_at` TEXT NOT NULL, `delivery_status` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `last_error` TEXT, `created_at_ms` INTEGER NOT NULL, `parsed_trx_id` TEXT, `payment_method_code` TEXT, `payment_method_name` TEXT, `template_id` TEXT, `parsed_reference` TEXT, `parsed_customer_phone` TEXT, `parsed_amount` TEXT, `parsed_sms_timestamp` TEXT, `server_event_id` TEXT, `server_status` TEXT, `server_delivery_status` TEXT, `server_match_status` TEXT, `server_failure_reason` TEXT, `server_rejection_reason` TEXT, `server_payment_intent_id` TEXT, `server_updated_at` TEXT, `last_notified_server_status` TEXT)");
        q_2.c(connection, "CREATE INDEX IF NOT EXISTS `index_outbound_sms_events_delivery_status` ON `outbound_sms_events` (`delivery_status`)");
        // This is the only unique index, so a second row with an external_event_id that already
        // exists violates this constraint.
        q_2.c(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_outbound_sms_events_external_event_id` ON `outbound_sms_events` (`external_event_id`)");
        q_2.c(connection, "CREATE INDEX IF NOT EXISTS `index_outbound_sms_events_parsed_trx_id` ON `outbound_sms_events` (`parsed_trx_id`)");
        q_2.c(connection, "CREATE INDEX IF NOT EXISTS `index_outbound_sms_events_server_event_id` ON `outbound_sms_events` (`server_event_id`)");
        q_2.c(connection, "CREATE INDEX IF NOT EXISTS `index_outbound_sms_events_server_status` ON `outbound_sms_events` (`server_status`)");
        // IF NOT EXISTS lets a run against a connection that already holds the master table, and
        // INSERT OR REPLACE then overwrites row 42 instead of failing on its primary key.
        q_2.c(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        q_2.c(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f02d21d6f8acff5118ffa8872831a7f')");
    }

    @Override
    public final void c(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the event table is dropped, which also drops its indexes; room_master_table is left
        // in place.
        q_2.c(connection, "DROP TABLE IF EXISTS `outbound_sms_events`");
    }

    @Override
    public final void r(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void s(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // This is the only callback here that uses the database field.
        this.database.r(connection);
    }

    @Override
    public final void t(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void u(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        a.a_2.s(connection);
    }

    @Override
    public final y_2 v(z1.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Keys are column names. In each value the boolean is true exactly for the columns
        // declared NOT NULL in a, and the integer is 1 only for local_id, the PRIMARY KEY.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("local_id", new v1.e_2("local_id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("external_event_id", new v1.e_2("external_event_id", "TEXT", true, 0, null, 1));
        linkedHashMap.put("sender", new v1.e_2("sender", "TEXT", true, 0, null, 1));
        linkedHashMap.put("message", new v1.e_2("message", "TEXT", true, 0, null, 1));
        linkedHashMap.put("received_at", new v1.e_2("received_at", "TEXT", true, 0, null, 1));
        linkedHashMap.put("delivery_status", new v1.e_2("delivery_status", "TEXT", true, 0, null, 1));
        linkedHashMap.put("retry_count", new v1.e_2("retry_count", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("last_error", new v1.e_2("last_error", "TEXT", false, 0, null, 1));
        linkedHashMap.put("created_at_ms", new v1.e_2("created_at_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("parsed_trx_id", new v1.e_2("parsed_trx_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("payment_method_code", new v1.e_2("payment_method_code", "TEXT", false, 0, null, 1));
        linkedHashMap.put("payment_method_name", new v1.e_2("payment_method_name", "TEXT", false, 0, null, 1));
        linkedHashMap.put("template_id", new v1.e_2("template_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("parsed_reference", new v1.e_2("parsed_reference", "TEXT", false, 0, null, 1));
        linkedHashMap.put("parsed_customer_phone", new v1.e_2("parsed_customer_phone", "TEXT", false, 0, null, 1));
        linkedHashMap.put("parsed_amount", new v1.e_2("parsed_amount", "TEXT", false, 0, null, 1));
        linkedHashMap.put("parsed_sms_timestamp", new v1.e_2("parsed_sms_timestamp", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_event_id", new v1.e_2("server_event_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_status", new v1.e_2("server_status", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_delivery_status", new v1.e_2("server_delivery_status", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_match_status", new v1.e_2("server_match_status", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_failure_reason", new v1.e_2("server_failure_reason", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_rejection_reason", new v1.e_2("server_rejection_reason", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_payment_intent_id", new v1.e_2("server_payment_intent_id", "TEXT", false, 0, null, 1));
        linkedHashMap.put("server_updated_at", new v1.e_2("server_updated_at", "TEXT", false, 0, null, 1));
        linkedHashMap.put("last_notified_server_status", new v1.e_2("last_notified_server_status", "TEXT", false, 0, null, 1));
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        // There is one entry per CREATE INDEX in a, each on a single ascending column. Only
        // external_event_id's entry has true, matching its CREATE UNIQUE INDEX.
        linkedHashSet2.add(new v1.g_2("index_outbound_sms_events_delivery_status", false, CollectionsKt.listOf("delivery_status"), CollectionsKt.listOf("ASC")));
        linkedHashSet2.add(new v1.g_2("index_outbound_sms_events_external_event_id", true, CollectionsKt.listOf("external_event_id"), CollectionsKt.listOf("ASC")));
        linkedHashSet2.add(new v1.g_2("index_outbound_sms_events_parsed_trx_id", false, CollectionsKt.listOf("parsed_trx_id"), CollectionsKt.listOf("ASC")));
        linkedHashSet2.add(new v1.g_2("index_outbound_sms_events_server_event_id", false, CollectionsKt.listOf("server_event_id"), CollectionsKt.listOf("ASC")));
        linkedHashSet2.add(new v1.g_2("index_outbound_sms_events_server_status", false, CollectionsKt.listOf("server_status"), CollectionsKt.listOf("ASC")));
        v1.h_2 expected = new v1.h_2("outbound_sms_events", linkedHashMap, linkedHashSet, linkedHashSet2);
        // found is read from the live connection through v_2.C for the same table name and
        // compared with expected as a whole.
        v1.h_2 found = v_2.C(connection, "outbound_sms_events");
        if (!expected.equals(found)) {
            // A mismatch returns false with text embedding both descriptions, expected first and
            // then found; a match falls through to a null message with true.
            return new y_2("outbound_sms_events(com.ellebex.agent.storage.OutboundSmsEvent).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        return new y_2(null, true);
    }
}
