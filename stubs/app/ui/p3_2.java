// Stands in for the AppBrain SDK's overlay rule (the state an app overlay keeps between showings; none here).
package app.ui;

public final class p3_2 {
}
