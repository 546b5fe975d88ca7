/*
 * Quota calculation service: runs the quota engine for one shard, answers resignation trials and
 * works out the periods of quota line components.
 */
package kd.wtc.wtes.mservice.api;

import java.util.List;

import kd.wtc.wtbs.business.task.executor.WTCTaskParam;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

public interface IQtTieService {

    void syncSubmitTieEngine(WTCTaskParam taskParams);

    List<QTLineDetailComponent> getQuotaInitParam(List<QTLineDetailComponent> componentList);

    QTResignTrialResp resignTrialTask(WTCTaskParam taskParams);
}
