/*
 * Value type holding the two text lines, the content description and the full date of one picker
 * entry, with equality over all four fields.
 */
package app.schedule.datepicker;

import Tc.m_2;

import util.HashUtils;

import java.time.ZonedDateTime;

public final class DatePickerViewData {
    public final String topLine;
    public final String bottomLine;
    public final String contentDescription;
    public final ZonedDateTime fullDate;

    /**
     * Only topLine and contentDescription go through m_2.e; bottomLine and fullDate are stored
     * without that step.
     */
    public DatePickerViewData(String topLine, String bottomLine, String contentDescription, ZonedDateTime fullDate) {
        m_2.e(topLine, "topLine");
        m_2.e(contentDescription, "contentDescription");
        this.topLine = topLine;
        this.bottomLine = bottomLine;
        this.contentDescription = contentDescription;
        this.fullDate = fullDate;
    }

    /**
     * Fields are compared through m_2.a in declaration order; any other class, null included,
     * gives false.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DatePickerViewData)) {
            return false;
        }
        DatePickerViewData that = (DatePickerViewData) o;
        if (m_2.a(this.topLine, that.topLine) && m_2.a(this.bottomLine, that.bottomLine) && m_2.a(this.contentDescription, that.contentDescription) && m_2.a(this.fullDate, that.fullDate)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // topLine, bottomLine and contentDescription are folded with multiplier 31 through
        // HashUtils.combineHash, then fullDate's hash is added; topLine.hashCode() and
        // fullDate.hashCode() are called directly, so both fields must be non-null here.
        return this.fullDate.hashCode() + HashUtils.combineHash(this.contentDescription, HashUtils.combineHash(this.bottomLine, this.topLine.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "DatePickerViewData(topLine=" + this.topLine + ", bottomLine=" + this.bottomLine + ", contentDescription=" + this.contentDescription + ", fullDate=" + this.fullDate + ")";
    }
}
