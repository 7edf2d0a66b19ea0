// Stand-in for the Play Games client's parcelable callback entity.
package gamesdata;

public final class CallbackEntity {
}
