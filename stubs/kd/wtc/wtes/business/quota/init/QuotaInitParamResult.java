/*
 * Stand-in for the quota engine's initializer result: the data loaded, if any.
 */
package kd.wtc.wtes.business.quota.init;

public class QuotaInitParamResult {

    private final Object initData;

    public QuotaInitParamResult(Object initData) {
        this.initData = initData;
    }

    public boolean hasParams() { return initData != null; }
    public Object getInitData() { return initData; }
}
