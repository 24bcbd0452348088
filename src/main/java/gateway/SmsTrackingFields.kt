package gateway

/** Backend statuses worth telling the user about; the ones still in progress are left out. */
object SmsTrackingFields {
    /**
     * Exact, case-sensitive strings: Set.contains finds "MATCHED" but not "matched".
     */
    val IMPORTANT_DISPLAY_SERVER_STATUSES = setOf(
        "MATCHED", "UNPARSED", "DUPLICATE", "REVIEW_REQUIRED", "EXPIRED", "MANUALLY_RESOLVED", "FAILED", "REJECTED"
    )
}
