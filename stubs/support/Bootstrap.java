// Stand-in for libGDX AndroidNet: the backend setup in MatchActivity builds one and keeps none (the game uses no Gdx.net).
package support;

public class Bootstrap {
}
