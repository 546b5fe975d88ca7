/*
 * Stand-in for the quota calculation engine, which is not rebuilt: it keeps the last request it
 * was handed, where a caller can read it, and answers a resignation trial from that request.
 */
package kd.wtc.wtes.business.quota.engine;

import kd.wtc.wtes.business.quota.std.QuotaRequestStd;
import kd.wtc.wtp.business.cumulate.trading.model.QTResignTrialResp;

public class QuotaEngineServiceImpl implements QuotaEngineService {

    private static volatile QuotaRequestStd lastRequest;

    public static QuotaRequestStd getLastRequest() {
        return lastRequest;
    }

    @Override
    public void submitSyncQuotaRequest(QuotaRequestStd request) {
        lastRequest = request;
    }

    @Override
    public QTResignTrialResp resignTrial(QuotaRequestStd request) {
        lastRequest = request;
        return new QTResignTrialResp(request.getAttFileBoIds(), request.getDepartDate());
    }
}
