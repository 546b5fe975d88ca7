/*
 * Stand-in for the task framework's stored task request; only its ext params are read here.
 */
package kd.wtc.wtbs.business.caltask.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WTCTaskRequestStd implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, Object> extParams = new HashMap<>();

    public Map<String, Object> getExtParams() { return extParams; }
    public void setExtParams(Map<String, Object> extParams) { this.extParams = extParams; }
}
