/*
 * Stand-in for the calculation engine module's quota delay unit.
 */
package kd.wtc.wtes.business.model.rlqt.qtenum;

public enum QTFloatUnitEnum {
    NATURAL_DAY, NATURAL_MONTH
}
