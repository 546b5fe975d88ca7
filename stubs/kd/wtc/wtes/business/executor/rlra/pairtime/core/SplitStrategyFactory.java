/*
 * Stand-in for the calculation engine module's split strategy factory; key "4" is the roster
 * split, the only strategy served.
 */
package kd.wtc.wtes.business.executor.rlra.pairtime.core;

public class SplitStrategyFactory {

    public static AbstractSplitTimeBucket getSplitStrategy(Object source, String strategyKey, boolean billTrial) {
        if ("4".equals(strategyKey)) {
            return new RosterSplitTimeBucket();
        }
        throw new IllegalArgumentException("No split strategy for key " + strategyKey);
    }
}
