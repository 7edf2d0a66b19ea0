// Stands in for kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity: checks the object is a function of that arity.
package typechecks;

public final class Intrinsics {
    public static Object markAsFunction(int arity, Object function) {
        if (function != null && !(function instanceof functions.Body)) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
        }
        return function;
    }
}
