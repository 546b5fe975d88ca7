/*
 * Checks how getQuotaInitParam turns quota line components into periods, usage windows and errors.
 * It works from static cycle, file and person rows that putRows loads once for the whole class.
 * One test covers the plain case of finding the enclosing period. One covers the error cases: a
 * file-wide error, a type with no row, a type with no periods, and a usage start after its end.
 * One covers how a use config delays the usage window and limits it by the person's reference
 * dates. Every component belongs to person 8001.
 */
package kd.wtc.wtes.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtbs.common.util.WTCDateUtils;
import kd.wtc.wtes.business.model.AttFileModel;
import kd.wtc.wtes.business.model.attendperson.AttendPersonModel;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTDateConfigTypeEnum;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;
import kd.wtc.wtes.business.quota.init.TieInitAttFileForQuota;
import kd.wtc.wtes.business.quota.init.TieInitAttPersonForQuota;
import kd.wtc.wtes.business.quota.init.TieInitCycleSetForQuota;
import kd.wtc.wtes.business.quota.model.QuotaCycInfo;
import kd.wtc.wtes.mservice.api.IQtTieService;
import kd.wtc.wtp.business.cumulate.trading.model.QTLineDetailComponent;

public class QuotaInitParamTest {

    /**
     * This is the message the service gives a component whose type has no row or whose row has no
     * periods, always together with the error code "err_qttype".
     */
    private static final String MISSING_PERIOD = "该定额类型缺少有效的期间信息。";

    /**
     * The service has no fields of its own, so one instance is shared by all tests.
     */
    private final IQtTieService service = new QtTieServiceImpl();

    /** Person 8001 with file 7001 (types 1 to 6) and file 7002 (a file-wide error). */
    @BeforeClass
    public static void putRows() {
        TieInitAttFileForQuota.addAttFile(new AttFileModel(8001L, LocalDate.of(2020, 1, 1), LocalDate.of(2099, 12, 31)));
        // The keys 11 to 14 are the limit ids used by the clamped and unclamped configs. 11 and 12
        // fall inside January to June 2026, 13 falls before that range and 14 after it.
        Map<Long, Date> refDates = new HashMap<>();
        refDates.put(11L, date("2026-02-10"));
        refDates.put(12L, date("2026-05-20"));
        refDates.put(13L, date("2025-01-01"));
        refDates.put(14L, date("2027-01-01"));
        TieInitAttPersonForQuota.addAttendPerson(new AttendPersonModel(8001L, refDates));
        // This replaces the default single period (cycle 92) with two half-years under cycle 91.
        // The tests expect the replacement to be seen, as type 1 reports cycle 91.
        cycInfo(7001L, 1L, null).setRestVos(Arrays.asList(new CircleRestVo(91L, 1, date("2026-01-01"), date("2026-06-30"), date("2026-01-02")),
                new CircleRestVo(91L, 2, date("2026-07-01"), date("2026-12-31"), date("2026-07-02"))));
        // An empty period list is reported the same way as a missing type.
        cycInfo(7001L, 2L, null).setRestVos(Collections.emptyList());
        // Taking the start from the period end and the end from the period start puts the start
        // after the end, which is an error.
        QTUseConfig reversed = new QTUseConfig();
        reversed.setUseStartDate(QTDateConfigTypeEnum.QT_DATE_END);
        reversed.setUseEndDate(QTDateConfigTypeEnum.QT_DATE_START);
        QTUseConfig delayed = new QTUseConfig();
        delayed.setStartDelay(true);
        delayed.setsDelay(1);
        delayed.setStartFloatUnit(QTFloatUnitEnum.NATURAL_MONTH);
        delayed.setEndDelay(true);
        // The end is pulled back one natural day, so a period ending 2026-06-30 gives 2026-06-29.
        delayed.seteDelay(-1);
        delayed.setEndFloatUnit(QTFloatUnitEnum.NATURAL_DAY);
        QTUseConfig clamped = new QTUseConfig();
        clamped.setStartLimit(11L);
        clamped.setEndLimit(12L);
        QTUseConfig unclamped = new QTUseConfig();
        unclamped.setStartLimit(13L);
        unclamped.setEndLimit(14L);
        cycInfo(7001L, 3L, reversed);
        cycInfo(7001L, 4L, delayed);
        cycInfo(7001L, 5L, clamped);
        cycInfo(7001L, 6L, unclamped);
        // A row with a null type carries a file-wide error, which wins over the type 1 row added
        // for the same file below.
        cycInfo(7002L, null, null).setErrorMsg("file closed");
        cycInfo(7002L, 1L, null);
    }

    @Test
    public void componentGetsTheEnclosingPeriodAndItsItems() {
        QTLineDetailComponent component = component(7001L, 1L, "2026-08-15");
        // The same list comes back, so the fields below are read off the component that was passed
        // in.
        assertEquals(Collections.singletonList(component), service.getQuotaInitParam(Collections.singletonList(component)));

        assertEquals(91L, component.getpCycleId());
        assertEquals(2, component.getPeriodNum());
        // The minimum and maximum span both periods of the type, not just the enclosing one.
        assertEquals(date("2026-01-01"), component.getMinCycStartDate());
        assertEquals(date("2026-12-31"), component.getMaxCycEndDate());
        // With no use config, the generation end and the usage window are those of the enclosing
        // period, 2026-07-01 to 2026-12-31.
        assertEquals(date("2026-12-31"), component.getGenEndDate());
        assertEquals(date("2026-07-01"), component.getUseStartDate());
        assertEquals(date("2026-12-31"), component.getUseEndDate());
        // This is the period's assign date, the fifth CircleRestVo argument.
        assertEquals(date("2026-07-02"), component.getAssignDate());
        // These come from setEnjoyAttItem and setUsableAttItem in cycInfo.
        assertEquals(1L, component.getOwnValueItemId());
        assertEquals(2L, component.getUsableValueItemId());
        assertNull(component.getErrMsg());
    }

    @Test
    public void missingOrBrokenPeriodsGiveErrors() {
        QTLineDetailComponent fileWide = component(7002L, 1L, "2026-03-01");
        QTLineDetailComponent missingType = component(7001L, 99L, "2026-03-01");
        QTLineDetailComponent noPeriods = component(7001L, 2L, "2026-03-01");
        QTLineDetailComponent startAfterEnd = component(7001L, 3L, "2026-03-01");
        service.getQuotaInitParam(Arrays.asList(fileWide, missingType, noPeriods, startAfterEnd));

        assertEquals("file closed", fileWide.getErrMsg());
        // A file-wide error sets only the message, not the error code.
        assertNull(fileWide.getErrorCode());
        assertEquals("err_qttype", missingType.getErrorCode());
        assertEquals(MISSING_PERIOD, missingType.getErrMsg());
        assertEquals("err_qttype", noPeriods.getErrorCode());
        assertEquals(MISSING_PERIOD, noPeriods.getErrMsg());
        assertTrue(startAfterEnd.getErrMsg().startsWith("配置的使用结束时间早于使用时间"));
        // A failed component gets no assign date.
        assertNull(startAfterEnd.getAssignDate());
        // A null input gives an empty list rather than an exception.
        assertTrue(service.getQuotaInitParam(null).isEmpty());
    }

    @Test
    public void useConfigShiftsAndClampsTheUsageWindow() {
        QTLineDetailComponent delayed = component(7001L, 4L, "2026-03-31");
        QTLineDetailComponent clamped = component(7001L, 5L, "2026-01-15");
        QTLineDetailComponent unclamped = component(7001L, 6L, "2026-01-15");
        service.getQuotaInitParam(Arrays.asList(delayed, clamped, unclamped));

        // The start is 2026-03-31 plus one natural month, 2026-04-30. The end is the period end,
        // 2026-06-30, less one day.
        assertEquals(date("2026-04-30"), delayed.getUseStartDate());
        assertEquals(date("2026-06-29"), delayed.getUseEndDate());
        // Reference dates inside the period clamp the window: the start moves from 2026-01-15 to
        // 2026-02-10 and the end from 2026-06-30 to 2026-05-20.
        assertEquals(date("2026-02-10"), clamped.getUseStartDate());
        assertEquals(date("2026-05-20"), clamped.getUseEndDate());
        // Reference dates outside the period (2025-01-01 and 2027-01-01) leave the generation
        // start and the period end in place.
        assertEquals(date("2026-01-15"), unclamped.getUseStartDate());
        assertEquals(date("2026-06-30"), unclamped.getUseEndDate());
    }

    /**
     * Registers a row at once, with one period (cycle 92, 2026-01-01 to 2026-06-30, assigned
     * 2026-01-02) and value items 1 and 2. Callers change the returned row after it is stored.
     */
    private static QuotaCycInfo cycInfo(long attFileBoId, Long qtTypeId, QTUseConfig useConfig) {
        QuotaCycInfo info = new QuotaCycInfo(attFileBoId, qtTypeId);
        info.setRestVos(Collections.singletonList(new CircleRestVo(92L, 1, date("2026-01-01"), date("2026-06-30"), date("2026-01-02"))));
        info.setQtUseConfig(useConfig);
        info.setEnjoyAttItem(1L);
        info.setUsableAttItem(2L);
        TieInitCycleSetForQuota.addCycInfo(info);
        return info;
    }

    private static QTLineDetailComponent component(long attFileBoId, long qtTypeId, String genStartDate) {
        QTLineDetailComponent component = new QTLineDetailComponent();
        component.setAttFileBoId(attFileBoId);
        component.setAttPersonId(8001L);
        component.setQtTypeId(qtTypeId);
        component.setGenStartDate(date(genStartDate));
        return component;
    }

    /**
     * Parses to midnight, matching the cycle dates.
     */
    private static Date date(String text) {
        return WTCDateUtils.str2Date(text, "yyyy-MM-dd");
    }
}
