// Stand-in for the AppBrain SDK's options of an offer-wall request (type only: the game sets none).
package catalog;

public final class MoreGamesOptions {
}
