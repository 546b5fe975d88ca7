/*
 * Stand-in for the base services' bill application; its presence in a task request's ext params
 * marks a bill calculation.
 */
package kd.wtc.wtbs.common.deduction;

import java.io.Serializable;

public class BillApply implements Serializable {

    private static final long serialVersionUID = 1L;
}
