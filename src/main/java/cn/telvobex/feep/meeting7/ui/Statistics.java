/*
 * Immutable tally of meeting responses: the untreated, not-attending and attending counts, plus a
 * selected value. Equality, hashing and the text form all use all four fields.
 */
package cn.telvobex.feep.meeting7.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Statistics {
    private final int untreatedCount;
    private final int notAttendCount;
    private final int attendCount;
    private final int selected;

    public Statistics(int untreatedCount, int notAttendCount, int attendCount, int selected) {
        this.untreatedCount = untreatedCount;
        this.notAttendCount = notAttendCount;
        this.attendCount = attendCount;
        this.selected = selected;
    }

    public final int getAttendCount() {
        return attendCount;
    }

    public final int getNotAttendCount() {
        return notAttendCount;
    }

    public final int getSelected() {
        return selected;
    }

    public final int getUntreatedCount() {
        return untreatedCount;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof Statistics)) return false;

        Statistics statistics = (Statistics) o;
        // Any single differing field makes two tallies unequal, which keeps equals consistent with
        // hashCode because both read the same four fields.
        if (untreatedCount != statistics.untreatedCount) return false;
        if (notAttendCount != statistics.notAttendCount) return false;
        if (attendCount != statistics.attendCount) return false;
        if (selected != statistics.selected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for example, counts 1, 2, 3
        // and selected 0 give ((1*31+2)*31+3)*31+0 = 31806.
        int result = untreatedCount;
        result = 31 * result + notAttendCount;
        result = 31 * result + attendCount;
        result = 31 * result + selected;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "Statistics(untreatedCount=" + untreatedCount + ", notAttendCount=" + notAttendCount + ", attendCount=" + attendCount + ", selected=" + selected + ")";
    }
}
