/*
 * Stand-in for the calculation engine module's error codes.
 */
package kd.wtc.wtes.business.core;

public class TieEngineErrorCodes {

    public static String getNonParamInitializer() {
        return "No quota parameter initializer is configured.";
    }
}
