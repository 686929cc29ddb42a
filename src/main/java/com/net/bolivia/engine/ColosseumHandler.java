/*
 * Holds six fixed strings and offers two methods that upper-case each one and discard the result.
 * Java strings are immutable, so neither call changes any field, and both return nothing.
 */
package com.net.bolivia.engine;

public class ColosseumHandler {
    /**
     * All six fields start as their own names and are never reassigned, so every call sees the
     * same values.
     */
    private String riverField = "riverField";
    private String springField = "springField";
    private String desertField = "desertField";
    private String cliffField = "cliffField";
    private String oasisField = "oasisField";
    private String forestField = "forestField";


    public ColosseumHandler() {
    }


    public void processOceanMethod() {
            // toUpperCase returns a new string; because it is not stored, riverField stays
            // "riverField".
            riverField.toUpperCase();
            springField.toUpperCase();
            desertField.toUpperCase();
            cliffField.toUpperCase();
            oasisField.toUpperCase();
            forestField.toUpperCase();
        }
    
        /**
         * Does the same work as processOceanMethod, in the same field order.
         */
        public void processPlateauMethod() {
            riverField.toUpperCase();
            springField.toUpperCase();
            desertField.toUpperCase();
            cliffField.toUpperCase();
            oasisField.toUpperCase();
            forestField.toUpperCase();
        }
    
}
