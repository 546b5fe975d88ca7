/*
 * Stand-in for the calculation engine module's time bucket split strategy.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import java.util.List;

import kd.wtc.wtes.business.std.chain.ContextForBillTrial;
import kd.wtc.wtes.business.std.datanode.TimeBucket;

public abstract class AbstractSplitTimeBucket {

    public abstract List<TimeBucket> calculateForBillTrial(ContextForBillTrial context, RawPara rawPara);
}
