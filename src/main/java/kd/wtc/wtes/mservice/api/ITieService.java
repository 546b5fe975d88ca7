/*
 * Attendance calculation service: runs the tie engine for one shard of a calculation task.
 */
package kd.wtc.wtes.mservice.api;

import kd.wtc.wtbs.business.task.executor.WTCTaskParam;

public interface ITieService {

    void syncSubmitTieEngine(WTCTaskParam taskParams);
}
