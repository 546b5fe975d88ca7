/*
 * Stand-in for the calculation engine module's quota cycle data of one file, for one quota type or,
 * with no type, for the whole file.
 */
package kd.wtc.wtes.business.quota.model;

import java.util.List;

import kd.wtc.wtbs.business.model.CircleRestVo;
import kd.wtc.wtes.business.model.rlqt.QTUseConfig;

public class QuotaCycInfo {

    private final long attFileBoId;
    private final Long qtTypeId;
    private String errorMsg;
    private List<CircleRestVo> restVos;
    private QTUseConfig qtUseConfig;
    private long enjoyAttItem;
    private long usableAttItem;

    public QuotaCycInfo(long attFileBoId, Long qtTypeId) {
        this.attFileBoId = attFileBoId;
        this.qtTypeId = qtTypeId;
    }

    public long getAttFileBoId() { return attFileBoId; }
    public Long getQtTypeId() { return qtTypeId; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
    public List<CircleRestVo> getRestVos() { return restVos; }
    public void setRestVos(List<CircleRestVo> restVos) { this.restVos = restVos; }
    public QTUseConfig getQtUseConfig() { return qtUseConfig; }
    public void setQtUseConfig(QTUseConfig qtUseConfig) { this.qtUseConfig = qtUseConfig; }
    public long getEnjoyAttItem() { return enjoyAttItem; }
    public void setEnjoyAttItem(long enjoyAttItem) { this.enjoyAttItem = enjoyAttItem; }
    public long getUsableAttItem() { return usableAttItem; }
    public void setUsableAttItem(long usableAttItem) { this.usableAttItem = usableAttItem; }
}
