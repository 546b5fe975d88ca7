/*
 * Stand-in for the attendance calculation engine, which is not rebuilt: it keeps the last request
 * it was handed, where a caller can read it.
 */
package kd.wtc.wtes.business.engine;

import kd.wtc.wtes.business.std.TieRequestStd;

public class TieEngineServiceImpl implements TieEngineService {

    private static volatile TieRequestStd lastRequest;

    public static TieRequestStd getLastRequest() {
        return lastRequest;
    }

    @Override
    public void submitSyncTieRequest(TieRequestStd request) {
        lastRequest = request;
    }
}
