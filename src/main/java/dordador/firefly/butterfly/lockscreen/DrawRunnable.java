/*
 * One frame step for ButterflyEngine: re-runs the wallpaper's init when the app asks for a reload,
 * then draws, which schedules the next step.
 */
package dordador.firefly.butterfly.lockscreen;

class DrawRunnable implements Runnable {

    final ButterflyEngine engine;

    DrawRunnable(ButterflyEngine butterflyEngine) {
        super();
        engine = butterflyEngine;
    }

    @Override
    public void run() {
        if(engine.wallpaper.app.needsReload())
            engine.wallpaper.init();
        engine.draw();
    }
}
