/*
 * Stand-in for the base services' plain attendance subject: an employee and an attendance file.
 */
package kd.wtc.wtbs.business.subject;

public class AttPlainSubject {

    private long employeeBoId;
    private long attFileBoid;

    public void setEmployeeBoId(long employeeBoId) { this.employeeBoId = employeeBoId; }
    public void setAttFileBoid(long attFileBoid) { this.attFileBoid = attFileBoid; }
}
