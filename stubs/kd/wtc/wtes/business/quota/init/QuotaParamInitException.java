/*
 * Stand-in for the quota engine's initializer failure.
 */
package kd.wtc.wtes.business.quota.init;

public class QuotaParamInitException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
