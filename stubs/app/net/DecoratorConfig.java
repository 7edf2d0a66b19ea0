// Stands in for the AppBrain SDK's request-decoration settings (the defaults: nothing is added to a request).
package app.net;

public final class DecoratorConfig {
}
