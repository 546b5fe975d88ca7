/*
 * Stand-in for the calculation engine module's quota use config: for each end of the usage window,
 * its date basis, an optional delay and a reference-date limit (0 for none).
 */
package kd.wtc.wtes.business.model.rlqt;

import kd.wtc.wtes.business.model.rlqt.qtenum.QTDateConfigTypeEnum;
import kd.wtc.wtes.business.model.rlqt.qtenum.QTFloatUnitEnum;

public class QTUseConfig {

    private QTDateConfigTypeEnum useStartDate = QTDateConfigTypeEnum.QT_DATE_START;
    private QTDateConfigTypeEnum useEndDate = QTDateConfigTypeEnum.QT_DATE_END;
    private boolean startDelay;
    private int sDelay;
    private QTFloatUnitEnum startFloatUnit;
    private long startLimit;
    private boolean endDelay;
    private int eDelay;
    private QTFloatUnitEnum endFloatUnit;
    private long endLimit;

    public QTDateConfigTypeEnum getUseStartDate() { return useStartDate; }
    public void setUseStartDate(QTDateConfigTypeEnum useStartDate) { this.useStartDate = useStartDate; }
    public QTDateConfigTypeEnum getUseEndDate() { return useEndDate; }
    public void setUseEndDate(QTDateConfigTypeEnum useEndDate) { this.useEndDate = useEndDate; }
    public boolean getStartDelay() { return startDelay; }
    public void setStartDelay(boolean startDelay) { this.startDelay = startDelay; }
    public int getsDelay() { return sDelay; }
    public void setsDelay(int sDelay) { this.sDelay = sDelay; }
    public QTFloatUnitEnum getStartFloatUnit() { return startFloatUnit; }
    public void setStartFloatUnit(QTFloatUnitEnum startFloatUnit) { this.startFloatUnit = startFloatUnit; }
    public long getStartLimit() { return startLimit; }
    public void setStartLimit(long startLimit) { this.startLimit = startLimit; }
    public boolean getEndDelay() { return endDelay; }
    public void setEndDelay(boolean endDelay) { this.endDelay = endDelay; }
    public int geteDelay() { return eDelay; }
    public void seteDelay(int eDelay) { this.eDelay = eDelay; }
    public QTFloatUnitEnum getEndFloatUnit() { return endFloatUnit; }
    public void setEndFloatUnit(QTFloatUnitEnum endFloatUnit) { this.endFloatUnit = endFloatUnit; }
    public long getEndLimit() { return endLimit; }
    public void setEndLimit(long endLimit) { this.endLimit = endLimit; }
}
