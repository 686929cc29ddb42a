/*
 * Stores three constant-initialized strings, and each of its four no-argument methods calls
 * toUpperCase on all of them without keeping the results. No state changes, so call order does not
 * matter.
 */
package com.mobile.brunei.tool;

public class StonehengeService {
    /**
     * These are non-null from construction onward, since no code here assigns them again.
     */
    private String riverField = "riverField";
    private String glacierField = "glacierField";
    private String reefField = "reefField";

    public StonehengeService() {
    }

    public void processMeadowMethod() {
        riverField.toUpperCase();
        glacierField.toUpperCase();
        reefField.toUpperCase();
    }

    public void processIslandMethod() {
        riverField.toUpperCase();
        glacierField.toUpperCase();
        reefField.toUpperCase();
    }

    public void processTundraMethod() {
        riverField.toUpperCase();
        glacierField.toUpperCase();
        reefField.toUpperCase();
    }

    public void processGeyserMethod() {
        riverField.toUpperCase();
        glacierField.toUpperCase();
        reefField.toUpperCase();
    }
}
