/*
 * Stand-in for the calculation engine module's quota engine service.
 */
package kd.wtc.wtes.business.quota.engine;

import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

public interface QuotaEngineService {

    void submitSyncQuotaRequest(QuotaRequestStd request);

    QTResignTrialResp resignTrial(QuotaRequestStd request);
}
