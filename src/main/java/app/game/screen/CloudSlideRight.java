/*
 * When e is called, it passes -638 and 700 to W on the cloud given to the constructor.
 */
package app.game.screen;

public final class CloudSlideRight extends f4.n_2 {
	public final g4.f_2 cloud;

	public CloudSlideRight(g4.f_2 cloud) {
		super();
		this.cloud = cloud;
	}

	@Override
	public final void e() {
		cloud.W(-638, 700);
	}
}
