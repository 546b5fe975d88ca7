/*
 * Stand-in for the base services' cycle period: one numbered period of a cycle set.
 */
package kd.wtc.wtbs.business.model;

import java.util.Date;

/**
 * Numbered cycle-set period with start, end and assign dates, all fixed.
 */
public class CircleRestVo {

    private final long cycSetId;
    private final int index;
    private final Date startDate;
    private final Date endDate;
    private final Date assignDate;

    public CircleRestVo(long cycSetId, int index, Date startDate, Date endDate, Date assignDate) {
        this.cycSetId = cycSetId;
        this.index = index;
        this.startDate = startDate;
        this.endDate = endDate;
        this.assignDate = assignDate;
    }

    public long getCycSetId() { return cycSetId; }
    public int getIndex() { return index; }
    public Date getStartDate() { return startDate; }
    public Date getEndDate() { return endDate; }
    public Date getAssignDate() { return assignDate; }
}
