/*
 * Keeps six fixed strings and exposes four methods with identical bodies that upper-case each
 * string and drop the result. Because Java strings are immutable and no result is saved, the
 * fields keep their initial values after any number of calls. No method takes input or returns a
 * value, so call order makes no difference.
 */
package com.sys.bhutan.service;

public class StonehengeProvider {
    /**
     * Every field starts equal to its own name and is never reassigned.
     */
    private String geyserField = "geyserField";
    private String meadowField = "meadowField";
    private String oceanField = "oceanField";
    private String mountainField = "mountainField";
    private String lagoonField = "lagoonField";
    private String glacierField = "glacierField";


    public StonehengeProvider() {
    }


    public void processOasisMethod() {
            // The upper-case copy is thrown away, so geyserField keeps its lower-case value.
            geyserField.toUpperCase();
            meadowField.toUpperCase();
            oceanField.toUpperCase();
            mountainField.toUpperCase();
            lagoonField.toUpperCase();
            glacierField.toUpperCase();
        }
    
        /**
         * Identical to processOasisMethod.
         */
        public void processReefMethod() {
            geyserField.toUpperCase();
            meadowField.toUpperCase();
            oceanField.toUpperCase();
            mountainField.toUpperCase();
            lagoonField.toUpperCase();
            glacierField.toUpperCase();
        }
    
        /**
         * Same six calls in the same order as the methods above.
         */
        public void processPlateauMethod() {
            geyserField.toUpperCase();
            meadowField.toUpperCase();
            oceanField.toUpperCase();
            mountainField.toUpperCase();
            lagoonField.toUpperCase();
            glacierField.toUpperCase();
        }
    
        /**
         * Also leaves every field unchanged.
         */
        public void processCaveMethod() {
            geyserField.toUpperCase();
            meadowField.toUpperCase();
            oceanField.toUpperCase();
            mountainField.toUpperCase();
            lagoonField.toUpperCase();
            glacierField.toUpperCase();
        }
    
}
