/*
 * Stand-in for the quota engine's parameter initializer: loads one category of data for a request.
 */
package kd.wtc.wtes.business.quota.init;

public interface QuotaParamInitializer {

    QuotaInitParamResult init(QuotaInitParamRequest request);

    String category();
}
