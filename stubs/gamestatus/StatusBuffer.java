// Stand-in for the Play Games client's status buffer.
package gamestatus;

public final class StatusBuffer {
}
