/*
 * Stand-in for the calculation engine module's roster split strategy: each work period of the
 * roster, and each rest gap between two of them, in time order.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kd.wtc.wtes.business.std.chain.ContextForBillTrial;
import kd.wtc.wtes.business.std.datanode.TimeBucket;
import kd.wtc.wtes.business.std.datanode.TimeBucket.ShiftTimeBucketProperty;
import kd.wtc.wtes.business.std.datanode.TimeBucket.TimeBucketPosition;

public class RosterSplitTimeBucket extends AbstractSplitTimeBucket {

    @Override
    public List<TimeBucket> calculateForBillTrial(ContextForBillTrial context, RawPara rawPara) {
        List<LocalDateTime> bounds = rawPara.getRoster().getWorkBounds();
        List<TimeBucket> buckets = new ArrayList<>();
        for (int i = 0; i + 1 < bounds.size(); i++) {
            TimeBucketPosition position = i == 0 ? TimeBucketPosition.HEAD : i + 2 == bounds.size() ? TimeBucketPosition.TAIL : TimeBucketPosition.MIDDLE;
            buckets.add(new TimeBucket(bounds.get(i), bounds.get(i + 1), i % 2 == 0 ? ShiftTimeBucketProperty.WORK : ShiftTimeBucketProperty.REST, position));
        }
        return buckets;
    }
}
