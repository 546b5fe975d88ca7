/*
 * Splits one shift interval into time buckets and returns one result row per bucket. The shift
 * spec and roster date of the incoming TimeInterval are turned into a Roster and packed, with the
 * interval itself, into a RawPara. That RawPara goes to the split strategy the factory returns for
 * key "4", and each TimeBucket it produces is copied into a TimeIntervalResult.
 */
package kd.wtc.wtes.mservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.wtc.wtbs.common.model.TimeInterval;
import kd.wtc.wtbs.common.model.TimeIntervalResult;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.AbstractSplitTimeBucket;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.RawPara;
import kd.wtc.wtes.business.executor.rlra.pairtime.core.SplitStrategyFactory;
import kd.wtc.wtes.business.model.Roster;
import kd.wtc.wtes.business.std.chain.ContextForBillTrial;
import kd.wtc.wtes.business.std.datanode.TimeBucket;
import kd.wtc.wtes.business.util.ShiftSwitchUtil;
import kd.wtc.wtes.mservice.api.IShiftSplitService;

/**
 * 班次拆分服务类
 */
public class ShiftSplitServiceImpl implements IShiftSplitService {

    private static final Log LOG = LogFactory.getLog(ShiftSplitServiceImpl.class);

    /**
     * 简单班次拆分
     */
    public List<TimeIntervalResult> shiftSplitSimple(TimeInterval timeInterval) {
        Date rosterDate = timeInterval.getRosterDate();
        if (LOG.isDebugEnabled()){
            LOG.debug("timeIntervalShift {}",timeInterval.getShiftSpec());
        }
        // The same key "4" is given to the factory and to RawPara, so the strategy and its input
        // agree; the other factory arguments are null and false.
        AbstractSplitTimeBucket splitTimeBucket = SplitStrategyFactory.getSplitStrategy(null, "4", false);
        RawPara rawPara = new RawPara(rosterDate, null, Collections.emptyList(),"4");
        rawPara.setTimeInterval(timeInterval);
        // The Roster and RawPara both take the roster date from the same getter, so bucket times
        // are computed against that one day.
        Roster rosterShift = ShiftSwitchUtil.toRoster(timeInterval.getShiftSpec(), WTCDateUtils.toLocalDate(timeInterval.getRosterDate()));
        rawPara.setRoster(rosterShift);
        // A fresh ContextForBillTrial built from null is used on every call, so nothing carries
        // over between calls through this class.
        List<TimeBucket> timeBucket = splitTimeBucket.calculateForBillTrial(new ContextForBillTrial(null), rawPara);
        List<TimeIntervalResult> resultList = new ArrayList<>(10);
        // Rows follow the strategy's bucket order, and an empty bucket list gives an empty result.
        // Date type, roster date and shift spec are copied unchanged onto every row; only the
        // bounds and the two codes vary.
        for (TimeBucket bucket : timeBucket) {
            TimeIntervalResult timeIntervalResult = new TimeIntervalResult();
            timeIntervalResult.setDateType(timeInterval.getDateType());
            timeIntervalResult.setRosterDate(timeInterval.getRosterDate());
            timeIntervalResult.setShiftSpec(timeInterval.getShiftSpec());
            timeIntervalResult.setIntervalStartDate(WTCDateUtils.toDate(bucket.getStartTime()));
            timeIntervalResult.setIntervalEndDate(WTCDateUtils.toDate(bucket.getEndTime()));
            timeIntervalResult.setShiftTimeBucketProperty(bucket.getShiftTimeBucketProperty().code);
            timeIntervalResult.setTimeBucketPosition(bucket.getTimeBucketPosition().code);

            if (LOG.isDebugEnabled())
                LOG.debug("StartTime={},EndTime={},ShiftTimeBucketProperty={},TimeBucketPosition={}", bucket.getStartTime(), bucket.getEndTime(), bucket.getShiftTimeBucketProperty().code, bucket.getTimeBucketPosition().code);

            resultList.add(timeIntervalResult);
        }
        return resultList;
    }
}
