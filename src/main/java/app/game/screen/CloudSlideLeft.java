/*
 * When e is called, it passes -480 and 950 to W on the cloud given to the constructor.
 */
package app.game.screen;

public final class CloudSlideLeft extends f4.n_2 {
	public final g4.f_2 cloud;

	public CloudSlideLeft(g4.f_2 cloud) {
		super();
		this.cloud = cloud;
	}

	@Override
	public final void e() {
		cloud.W(-480, 950);
	}
}
