// Stands in for kotlin.jvm.functions.Function2 (a suspend body taking receiver and continuation).
package functions;

public interface Body {
    Object invoke(Object receiver, Object continuation);
}
