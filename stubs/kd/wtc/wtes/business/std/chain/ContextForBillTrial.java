/*
 * Stand-in for the calculation engine module's bill trial context; the split strategy here needs
 * nothing from it.
 */
package kd.wtc.wtes.business.std.chain;

public class ContextForBillTrial {

    public ContextForBillTrial(Object source) {
    }
}
