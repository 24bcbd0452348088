/*
 * Holds three counters (delivered, failed and queued) as one value, compared and hashed field by
 * field.
 */
package app.config;

public final class DashboardStatsRow {
    public final int deliveredCount;
    public final int failedCount;
    public final int queuedCount;

    public DashboardStatsRow(int deliveredCount, int failedCount, int queuedCount) {
        this.deliveredCount = deliveredCount;
        this.failedCount = failedCount;
        this.queuedCount = queuedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardStatsRow)) {
            return false;
        }
        DashboardStatsRow row = (DashboardStatsRow) obj;
        if (this.deliveredCount != row.deliveredCount) {
            return false;
        }
        if (this.failedCount != row.failedCount) {
            return false;
        }
        return this.queuedCount == row.queuedCount;
    }

    @Override
    public final int hashCode() {
        // Folds delivered, then failed, then queued with multiplier 31. Since Integer.hashCode
        // returns the value itself, counts 1, 2, 3 give ((1*31)+2)*31+3 = 1026.
        return Integer.hashCode(this.queuedCount) + ((Integer.hashCode(this.failedCount) + (Integer.hashCode(this.deliveredCount) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DashboardStatsRow(deliveredCount=" + this.deliveredCount + ", failedCount=" + this.failedCount + ", queuedCount=" + this.queuedCount + ")";
    }
}
