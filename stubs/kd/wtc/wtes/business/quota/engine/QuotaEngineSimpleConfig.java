/*
 * Stand-in for the quota engine's configuration: its parameter initializers, the same objects on
 * every call.
 */
package kd.wtc.wtes.business.quota.engine;

import java.util.Arrays;
import java.util.List;

import kd.wtc.wtes.business.quota.init.QuotaParamInitializer;
import kd.wtc.wtes.business.quota.init.TieInitAttFileForQuota;
import kd.wtc.wtes.business.quota.init.TieInitAttPersonForQuota;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;

public class QuotaEngineSimpleConfig {

    private static final List<QuotaParamInitializer> INITIALISES = Arrays.asList(
            new TieInitCycleSetForQuota(), new TieInitAttFileForQuota(), new TieInitAttPersonForQuota());

    public static List<QuotaParamInitializer> getInitialises() {
        return INITIALISES;
    }
}
