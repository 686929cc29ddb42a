/*
 * A single shared instance whose initialize method creates eight objects from other packages,
 * calls a fixed sequence of their methods, and logs each class name. The order is fixed by the
 * code: each object is created, its methods are called, and one log line follows before the next
 * object is made. No object is kept after the method returns, so each call to initialize builds
 * new instances.
 */
package com.tech.framework;

import android.util.Log;

public class StonehengeEngine {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static StonehengeEngine INSTANCE = new StonehengeEngine();

    /**
     * Returns the same object on every call, but the constructor is not private, so other
     * instances can still be made.
     */
    public static StonehengeEngine getInstance() {
        return INSTANCE;
    }

    /**
     * No parameters, return value or retained state; calling it twice repeats all creations and
     * calls in full.
     */
    public void initialize() {
        // Initialize AngkorWatController and call methods
        net.brironor.bahrain.tool.AngkorWatController angkorWatController = new net.brironor.bahrain.tool.AngkorWatController();
        angkorWatController.processGlacierMethod();
        angkorWatController.processPlateauMethod();
        // getSimpleName drops the package, so the log reads "...methods on: AngkorWatController".
        Log.d("StonehengeEngine", "Initialized and called methods on: " + angkorWatController.getClass().getSimpleName());

        // Initialize AcropolisController and call methods
        net.pelnovia.azerbaijan.handler.AcropolisController acropolisController = new net.pelnovia.azerbaijan.handler.AcropolisController();
        // Three calls, made in this order.
        acropolisController.processDesertMethod();
        acropolisController.processCanyonMethod();
        acropolisController.processLagoonMethod();
        // Logged only after all three calls return; if one throws, this line and every later block
        // are skipped.
        Log.d("StonehengeEngine", "Initialized and called methods on: " + acropolisController.getClass().getSimpleName());

        // Initialize PetraHandler and call methods
        org.dev.austria.util.PetraHandler petraHandler = new org.dev.austria.util.PetraHandler();
        // The three calls run in sequence on the same fresh instance.
        petraHandler.processGlacierMethod();
        petraHandler.processMeadowMethod();
        petraHandler.processWaterfallMethod();
        Log.d("StonehengeEngine", "Initialized and called methods on: " + petraHandler.getClass().getSimpleName());

        // Initialize AcropolisService and call methods
        net.soft.australia.handler.AcropolisService acropolisService = new net.soft.australia.handler.AcropolisService();
        // Only one method is called on this instance.
        acropolisService.processMarshMethod();
        Log.d("StonehengeEngine", "Initialized and called methods on: " + acropolisService.getClass().getSimpleName());

        // Initialize TajMahalService and call methods
        net.tech.andorra.manager.TajMahalService tajMahalService = new net.tech.andorra.manager.TajMahalService();
        // The two calls run on the same new instance.
        tajMahalService.processLakeMethod();
        tajMahalService.processIslandMethod();
        Log.d("StonehengeEngine", "Initialized and called methods on: " + tajMahalService.getClass().getSimpleName());

        // Initialize ColosseumController and call methods
        net.brironor.armenia.core.ColosseumController colosseumController = new net.brironor.armenia.core.ColosseumController();
        // processSpringMethod runs before processOasisMethod.
        colosseumController.processSpringMethod();
        colosseumController.processOasisMethod();
        Log.d("StonehengeEngine", "Initialized and called methods on: " + colosseumController.getClass().getSimpleName());

        // Initialize EiffelTowerHandler and call methods
        org.cloud.bolivia.engine.EiffelTowerHandler eiffelTowerHandler = new org.cloud.bolivia.engine.EiffelTowerHandler();
        // A single call, then the log line.
        eiffelTowerHandler.processBeachMethod();
        Log.d("StonehengeEngine", "Initialized and called methods on: " + eiffelTowerHandler.getClass().getSimpleName());

        // Initialize AcropolisHandler and call methods
        net.lorronia.angola.engine.AcropolisHandler acropolisHandler = new net.lorronia.angola.engine.AcropolisHandler();
        // Three calls in a fixed order: river, then lake, then tundra.
        acropolisHandler.processRiverMethod();
        acropolisHandler.processLakeMethod();
        acropolisHandler.processTundraMethod();
        // This is the last log line, so it shows that every earlier block finished without
        // throwing.
        Log.d("StonehengeEngine", "Initialized and called methods on: " + acropolisHandler.getClass().getSimpleName());

    }
    

}
