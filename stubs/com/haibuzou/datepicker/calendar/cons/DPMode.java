// Stand-in for a calendar-view library (not served on Maven Central): how taps pick dates. SINGLE:
// a tap picks one date, replacing the one picked before.
package com.haibuzou.datepicker.calendar.cons;

public enum DPMode {
    SINGLE
}
