/*
 * Stand-in for the task framework's sharding detail: one employee's attendance file in a shard.
 */
package kd.wtc.wtbs.business.task.sharding.std;

public class WTCTaskCalShardingDetail {

    private final long employeeId;
    private final long attFileBoId;

    public WTCTaskCalShardingDetail(long employeeId, long attFileBoId) {
        this.employeeId = employeeId;
        this.attFileBoId = attFileBoId;
    }

    public long getEmployeeId() { return employeeId; }
    public long getAttFileBoId() { return attFileBoId; }
}
