/*
 * Stand-in for the quota models' resignation trial answer: the files tried and the departure date.
 */
package kd.wtc.wtp.business.cumulate.trading.model;

import java.util.Date;
import java.util.List;

public class QTResignTrialResp {

    private final List<Long> attFileBoIds;
    private final Date departDate;

    public QTResignTrialResp(List<Long> attFileBoIds, Date departDate) {
        this.attFileBoIds = attFileBoIds;
        this.departDate = departDate;
    }

    public List<Long> getAttFileBoIds() { return attFileBoIds; }
    public Date getDepartDate() { return departDate; }
}
