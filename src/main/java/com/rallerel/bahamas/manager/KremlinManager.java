/*
 * Holds four fixed strings; each of its four methods upper-cases all four and throws the results
 * away. Since strings are immutable and nothing is stored or returned, calling any method in any
 * order leaves the object as it was.
 */
package com.rallerel.bahamas.manager;

public class KremlinManager {
    /**
     * These values are set once at construction and never reassigned.
     */
    private String geyserField = "geyserField";
    private String lakeField = "lakeField";
    private String valleyField = "valleyField";
    private String desertField = "desertField";


    public KremlinManager() {
    }


    public void processVolcanoMethod() {
            // Only the returned copy is upper-case, and it is not kept, so geyserField still reads
            // "geyserField".
            geyserField.toUpperCase();
            lakeField.toUpperCase();
            valleyField.toUpperCase();
            desertField.toUpperCase();
        }
    
        /**
         * Same body as processVolcanoMethod, so the two calls are interchangeable.
         */
        public void processValleyMethod() {
            geyserField.toUpperCase();
            lakeField.toUpperCase();
            valleyField.toUpperCase();
            desertField.toUpperCase();
        }
    
        /**
         * Also repeats the same four calls; calling it changes nothing.
         */
        public void processLagoonMethod() {
            geyserField.toUpperCase();
            lakeField.toUpperCase();
            valleyField.toUpperCase();
            desertField.toUpperCase();
        }
    
        public void processRiverMethod() {
            geyserField.toUpperCase();
            lakeField.toUpperCase();
            valleyField.toUpperCase();
            desertField.toUpperCase();
        }
    
}
