/*
 * Stand-in for the calculation engine module's quota date basis: the generation start or end.
 */
package kd.wtc.wtes.business.model.rlqt.qtenum;

public enum QTDateConfigTypeEnum {
    QT_DATE_START, QT_DATE_END
}
