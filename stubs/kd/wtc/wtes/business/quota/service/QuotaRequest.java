/*
 * Stand-in for the calculation engine module's quota request: what the initializers are sized by.
 */
package kd.wtc.wtes.business.quota.service;

import java.time.LocalDate;
import java.util.List;

public interface QuotaRequest {

    LocalDate getStartDate();

    LocalDate getEndDate();

    List<Long> getEmployeeBoIds();
}
