/*
 * Room entity for the timers table, describing a scheduled change on one breezer: a start time and
 * an end time, each with an id and a BreezerForTimerState stored as prefixed embedded columns.
 * Rows are keyed by the start id, end id and breezer mac address together, so one breezer can hold
 * several timers. Besides the persisted columns, the object carries a TimerStatus that is never
 * stored.
 */
package norvavel.tion.ru.data.source.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;

import norvavel.tion.ru.data.source.db.model.BreezerForTimerState;
import norvavel.tion.ru.presentation.model.timer.TimerStatus;

import java.io.Serializable;
import java.util.Objects;

/**
 * Example: timers (1, 2, mac A) and (1, 3, mac A) are separate rows, while a second (1, 2, mac A)
 * has the same key as the first.
 */
@Entity(tableName = "timers", primaryKeys = {"id_timer_start", "id_timer_end", "breezer_mac"})
public class TimerEntity implements Cloneable, Serializable {
    @ColumnInfo(name = "timer_is_on")
    private boolean enabled;
    @NonNull
    @ColumnInfo(name = "id_timer_start")
    private int idTimerStart = -1;
    @NonNull
    @ColumnInfo(name = "id_timer_end")
    private int idTimerEnd = -1;

    @ColumnInfo(name = "hours_start")
    private int hoursStart;
    @ColumnInfo(name = "minutes_start")
    private int minutesStart;

    // The prefixes keep the two embedded states apart, so each BreezerForTimerState column appears
    // once with start_ and once with end_ in front.
    @Embedded(prefix = "start_")
    private BreezerForTimerState startBreezerState = new BreezerForTimerState();

    @ColumnInfo(name = "hours_end")
    private int hoursEnd;
    @ColumnInfo(name = "minutes_end")
    private int minutesEnd;

    @Embedded(prefix = "end_")
    private BreezerForTimerState endBreezerState = new BreezerForTimerState();

    @NonNull
    @ColumnInfo(name = "breezer_mac")
    private String breezerMacAddress;

    // Without ColumnInfo, Room names this column after the field; it defaults to the empty string
    // rather than null.
    @NonNull
    private String name = "";

    // Ignored by Room, so it is never stored or loaded and stays null on rows read from the
    // database; equals, hashCode and toString also leave it out.
    @Ignore
    private TimerStatus timerStatus = null;

    public int getHoursStart() {
        return hoursStart;
    }

    public int getMinutesStart() {
        return minutesStart;
    }

    public int getHoursEnd() {
        return hoursEnd;
    }

    public int getMinutesEnd() {
        return minutesEnd;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public Integer getIdTimerStart() {
        return idTimerStart;
    }

    @NonNull
    public Integer getIdTimerEnd() {
        return idTimerEnd;
    }

    public String getBreezerMacAddress() {
        return breezerMacAddress;
    }

    public void setHoursStart(int hoursStart) {
        this.hoursStart = hoursStart;
    }

    public void setMinutesStart(int minutesStart) {
        this.minutesStart = minutesStart;
    }

    public void setHoursEnd(int hoursEnd) {
        this.hoursEnd = hoursEnd;
    }

    public void setMinutesEnd(int minutesEnd) {
        this.minutesEnd = minutesEnd;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdTimerStart(final int idTimerStart) {
        this.idTimerStart = idTimerStart;
    }

    public void setIdTimerEnd(final int idTimerEnd) {
        this.idTimerEnd = idTimerEnd;
    }

    public void setBreezerMacAddress(final String breezerMacAddress) {
        this.breezerMacAddress = breezerMacAddress;
    }

    public void setStartBreezerState(BreezerForTimerState startBreezerState) {
        this.startBreezerState = startBreezerState;
    }

    public BreezerForTimerState getStartBreezerState() {
        return startBreezerState;
    }

    public void setEndBreezerState(BreezerForTimerState endBreezerState) {
        this.endBreezerState = endBreezerState;
    }

    public BreezerForTimerState getEndBreezerState() {
        return endBreezerState;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public TimerStatus getTimerStatus() {
        return timerStatus;
    }

    public void setTimerStatus(TimerStatus timerStatus) {
        this.timerStatus = timerStatus;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy: the clone shares the same BreezerForTimerState and
        // TimerStatus instances, so changing a state through one copy is visible in the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimerEntity timer = (TimerEntity) o;
        // Compares every persisted field; name and mac address are compared by calling equals on
        // this object's values, so both must be non-null here, while the two embedded states go
        // through Objects.equals and may be null.
        return getIdTimerStart().equals(timer.getIdTimerStart()) &&
                getIdTimerEnd().equals(timer.getIdTimerEnd()) &&
                getHoursStart() == timer.getHoursStart() &&
                getMinutesStart() == timer.getMinutesStart() &&
                getHoursEnd() == timer.getHoursEnd() &&
                getMinutesEnd() == timer.getMinutesEnd() &&
                isEnabled() == timer.isEnabled() &&
                getName().equals(timer.getName()) &&
                Objects.equals(getStartBreezerState(), timer.getStartBreezerState()) &&
                Objects.equals(getEndBreezerState(), timer.getEndBreezerState()) &&
                getBreezerMacAddress().equals(timer.getBreezerMacAddress());
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal timers always get equal hash
        // codes; the argument order differs from equals, which does not matter.
        return Objects.hash(getName(), getIdTimerStart(), getIdTimerEnd(), getHoursStart(), getStartBreezerState(), getEndBreezerState(),
                getMinutesStart(), getHoursEnd(), getMinutesEnd(),
                getBreezerMacAddress(), isEnabled());
    }

    @Override
    public String toString() {
        return "TimerEntity{" +
                "name=" + name +
                "idTimerStart=" + idTimerStart +
                ", idTimerEnd=" + idTimerEnd +
                ", hoursStart=" + hoursStart +
                ", minutesStart=" + minutesStart +
                ", hoursEnd=" + hoursEnd +
                ", minutesEnd=" + minutesEnd +
                ", enabled=" + enabled +
                ", startBreezerState=" + startBreezerState +
                ", endBreezerState=" + endBreezerState +
                ", breezerMacAddress=" + breezerMacAddress +
                '}';
    }
}
