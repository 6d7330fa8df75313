/*
 * Holds a schedule item joined with its time slot and an optional stage, and gives it value
 * semantics through equals, hashCode and toString over all three fields.
 */
package app.schedule;

import app.schedule.data2.ScheduleItemEntity;

import Tc.m_2;

import timeslot.TimeSlotEntity;

import stage.StageEntity;

public final class ScheduleItemTimeSlotStage {
    public final ScheduleItemEntity scheduleItem;
    public final TimeSlotEntity timeSlot;
    public final StageEntity stage;

    public ScheduleItemTimeSlotStage(ScheduleItemEntity scheduleItem, TimeSlotEntity timeSlot, StageEntity stage) {
        // Only timeSlot goes through m_2.e here; the other two are stored as passed.
        m_2.e(timeSlot, "timeSlot");
        this.scheduleItem = scheduleItem;
        this.timeSlot = timeSlot;
        this.stage = stage;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleItemTimeSlotStage)) {
            return false;
        }
        ScheduleItemTimeSlotStage otherStage = (ScheduleItemTimeSlotStage) other;
        if (!m_2.a(this.scheduleItem, otherStage.scheduleItem)) {
            return false;
        }
        if (!m_2.a(this.timeSlot, otherStage.timeSlot)) {
            return false;
        }
        if (!m_2.a(this.stage, otherStage.stage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash is (item*31 + slot)*31 + stage; for hashes 1, 2 and 3 that gives 33*31 + 3 = 1026,
        // and a null stage adds 0, giving 1023.
        int result = ((this.scheduleItem.hashCode() * 31) + this.timeSlot.hashCode()) * 31;
        StageEntity stage = this.stage;
        return result + (stage == null ? 0 : stage.hashCode());
    }

    public final String toString() {
        return "ScheduleItemTimeSlotStageJoined(scheduleItem=" + this.scheduleItem + ", timeSlot=" + this.timeSlot + ", stage=" + this.stage + ")";
    }
}
