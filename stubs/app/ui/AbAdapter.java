// Stands in for the AppBrain SDK's A/B test adapter; without its servers no test is assigned.
package app.ui;

public final class AbAdapter {
}
