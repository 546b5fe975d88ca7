/*
 * Stand-in for the calculation engine module's attendance engine service.
 */
package kd.wtc.wtes.business.engine;

import kd.wtc.wtes.business.std.TieRequestStd;

public interface TieEngineService {

    void submitSyncTieRequest(TieRequestStd request);
}
