// Stand-in for libGDX AndroidGraphics: owns the game view; frames are drawn when continuous or requested (d() = requestRendering, h = deltaTime).
package backend;

public class GameGraphics {
    public final glview.GameSurfaceView view;
    /** deltaTime in seconds */
    public float h;
    private boolean continuous = true;
    private boolean requested;

    public GameGraphics(k3.b_2 app, BackendConfig config, glview.ResolutionStrategy strategy) {
        this.view = new glview.GameSurfaceView(app, strategy);
        c7.g_2.g = new gl.GlFunctions();
    }

    /** requestRendering */
    public synchronized void d() {
        requested = true;
    }

    /** setContinuousRendering */
    public synchronized void e(boolean isContinuous) {
        continuous = isContinuous;
    }

    /** true when the next frame is to be drawn; clears the request */
    public synchronized boolean takeRenderRequest() {
        boolean draw = continuous || requested;
        requested = false;
        return draw;
    }

    /** the view's width, or the display's while the view is not laid out */
    public int getWidth() {
        int width = view.getWidth();
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        int height = view.getHeight();
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
    }
}
