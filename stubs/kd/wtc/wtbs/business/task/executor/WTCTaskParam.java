/*
 * Stand-in for the task framework's shard parameters: the task's identity, its sharding details
 * and its string-keyed params.
 */
package kd.wtc.wtbs.business.task.executor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.wtc.wtbs.business.task.sharding.std.WTCTaskCalShardingDetail;

/**
 * Mutable shard parameters; getParam casts the stored value to whatever type the caller expects,
 * so a wrong type fails only where it is used.
 */
public class WTCTaskParam {

    private String taskCategory;
    private long mainTaskId;
    private long taskId;
    private String taskVersion;
    private boolean trialTask;
    private int shardingIndex;
    private long creatorId;
    private List<WTCTaskCalShardingDetail> taskShardingDetails = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getParam(String key) {
        return (T) params.get(key);
    }

    public void setParam(String key, Object value) { params.put(key, value); }
    public String getTaskCategory() { return taskCategory; }
    public void setTaskCategory(String taskCategory) { this.taskCategory = taskCategory; }
    public long getMainTaskId() { return mainTaskId; }
    public void setMainTaskId(long mainTaskId) { this.mainTaskId = mainTaskId; }
    public long getTaskId() { return taskId; }
    public void setTaskId(long taskId) { this.taskId = taskId; }
    public String getTaskVersion() { return taskVersion; }
    public boolean isTrialTask() { return trialTask; }
    public int getShardingIndex() { return shardingIndex; }
    public long getCreatorId() { return creatorId; }
    public List<WTCTaskCalShardingDetail> getTaskShardingDetails() { return taskShardingDetails; }
    public void setTaskShardingDetails(List<WTCTaskCalShardingDetail> details) { this.taskShardingDetails = details; }
}
