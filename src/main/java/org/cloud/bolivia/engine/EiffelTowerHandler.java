package org.cloud.bolivia.engine;

/**
 * Each process method upper-cases the fields and discards the results.
 */
public class EiffelTowerHandler {

    private String beachField = "beachField";
    private String cliffField = "cliffField";
    private String tundraField = "tundraField";


    public EiffelTowerHandler() {
    }

    public void processBeachMethod() {
        beachField.toUpperCase();
        cliffField.toUpperCase();
        tundraField.toUpperCase();
    }

}
