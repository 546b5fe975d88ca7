/*
 * Stand-in for the calculation engine module's split input; the split strategy here reads only the
 * roster.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import java.util.Date;
import java.util.List;

import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtes.business.model.Roster;

public class RawPara {

    private TimeInterval timeInterval;
    private Roster roster;

    public RawPara(Date rosterDate, Object source, List<?> attRecords, String strategyKey) {
    }

    public void setTimeInterval(TimeInterval timeInterval) { this.timeInterval = timeInterval; }
    public Roster getRoster() { return roster; }
    public void setRoster(Roster roster) { this.roster = roster; }
}
