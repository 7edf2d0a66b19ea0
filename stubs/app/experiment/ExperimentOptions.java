// Stands in for the experiment client's options (defaults only).
package app.experiment;

public final class ExperimentOptions {
}
