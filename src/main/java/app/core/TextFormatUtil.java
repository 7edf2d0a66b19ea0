/*
 * Converts message objects to an indented text form and back, using reflection on declared fields
 * whose names end in '_'. formatFields reads each such field through hasX/getX, or through
 * getXList for List fields, and formatField writes a "name: value" line or a "name {" block that
 * recurses two spaces deeper. parseFields reads those lines back: it maps each name to its '_'
 * field, picks set or add depending on whether the field is a List, builds the value with valueOf,
 * newBuilder or quote stripping, and invokes the builder's accessor. PRIMITIVE_TYPES supplies the
 * primitive parameter classes those accessors are declared with.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core2.Log2;

/** Text (flat) serialization utility. */
public final class TextFormatUtil {

    /**
     * Map of boxed and primitive classes to their primitive type pair.
     */
    public static final Map<Class<?>, PrimitiveType<?>> PRIMITIVE_TYPES;

    /**
     * Primitive class and its boxed class.
     */
    public static final class PrimitiveType<T> {
        // Primitive data type (Java).
        public final Class<?> primitiveClass;

        // Boxed data type (Java).
        // This can be used to reflectively invoke the `valueOf` method.
        public final Class<T> boxedClass;

        public PrimitiveType(Class<?> primitiveClass, Class<T> boxedClass) {
            this.primitiveClass = primitiveClass;
            this.boxedClass = boxedClass;
        }
    }

    /**
     * Parses fields strings and writes it to a given builder.
     */
    public static void parseFields(
            u7.l_2.a_2 builder, List<String> fieldStrings) {
        // i is advanced inside each branch rather than in the loop header, because a block
        // consumes all of its lines at once.
        for (int i = 0; i < fieldStrings.size(); ) {
            String fieldString = fieldStrings.get(i);
            // Single-line field:
            if (fieldString.contains(":")) {
                // The split happens at the first colon only, so a quoted string value may itself
                // contain colons.
                int colonIndex = fieldString.indexOf(":");
                String sensitiveFieldName = fieldString.substring(0, colonIndex);
                sensitiveFieldName = sensitiveFieldName.trim();
                // Lower-cases the first letter and appends '_' to get the declared field name, so
                // "Score: 5" looks up score_. An empty name before the colon makes substring(0, 1)
                // throw.
                String standardFieldName = sensitiveFieldName.substring(0, 1).toLowerCase(Locale.US)
                        + sensitiveFieldName.substring(1) + "_";
                String valueString = fieldString.substring(colonIndex + 1);
                valueString = valueString.trim();
                try {
                    Field fieldObject = builder.getClass()
                            .getDeclaredField(standardFieldName);
                    // Only a declared type of exactly List counts as repeated. For it, the element
                    // type comes from the generic argument and values go through addX instead of
                    // setX.
                    boolean isRepeated = List.class.equals(fieldObject.getType());
                    Class<?> fieldType = null;
                    String accessorName = "set";
                    if (isRepeated) {
                        ParameterizedType parameterizedType =
                                (ParameterizedType) fieldObject.getGenericType();
                        fieldType = (Class<?>) parameterizedType.getActualTypeArguments()[0];
                        accessorName = "add";
                    } else {
                        fieldType = fieldObject.getType();
                    }
                    PrimitiveType<?> primitiveType =
                            PRIMITIVE_TYPES.get(fieldType);
                    // A boxed element type such as Integer also maps to its pair, so the accessor
                    // is looked up with the int parameter. For example, "count: 3" on field count_
                    // calls Integer.valueOf("3") and then setCount(3).
                    if (primitiveType != null) {
                        Method primitiveMethod = findMethod(builder.getClass(),
                                buildSimpleAccessorName(accessorName, fieldObject),
                                primitiveType.primitiveClass);
                        Method valueOfMethod = findMethod(
                                primitiveType.boxedClass,
                                "valueOf",
                                String.class);
                        Object primitiveObject = invokeMethod(
                                primitiveType.boxedClass,
                                valueOfMethod,
                                valueString);
                        invokeMethod(
                                builder,
                                primitiveMethod,
                                primitiveObject);
                    } else {
                        // Check if is a enum:
                        if (u7.n_2.a_2.class
                                .isAssignableFrom(fieldType)) {
                            Method valueOfMethod =
                                    findMethod(fieldType, "valueOf", String.class);
                            u7.n_2.a_2 enumValue =
                                    (u7.n_2.a_2)
                                            invokeMethod(fieldType, valueOfMethod, valueString);
                            Method setterMethod = findMethod(
                                    builder.getClass(),
                                    buildSimpleAccessorName(accessorName, fieldObject),
                                    fieldType);
                            invokeMethod(builder, setterMethod, enumValue);
                        } else {
                            // Is string:
                            Log2.checkFormat(
                                    valueString.startsWith("\"")
                                            && valueString.endsWith("\"")
                                            && valueString.length() >= 2,
                                    "bad value: %s",
                                    valueString);
                            Method stringMethod = findMethod(
                                    builder.getClass(),
                                    buildSimpleAccessorName(accessorName, fieldObject),
                                    String.class);
                            // Strip quotes:
                            valueString = valueString.substring(
                                    1, valueString.length() - 1);
                            invokeMethod(builder, stringMethod, valueString);
                        }
                    }
                } catch (NoSuchFieldException exception) {
                    throw new RuntimeException(exception);
                }
                i++;
            } else if (fieldString.contains("{")) {
                // submessage or repeated:
                int startIndex = i;
                // The opening line counts as one open brace. Each later line containing '{' adds
                // one; otherwise a line containing '}' subtracts one, so a line with both counts
                // only as an opener. The loop stops just after the line that brings the count to
                // 0, and unbalanced input runs past the end of the list, where get throws.
                int bracesCount = 1;
                i++;
                while (bracesCount > 0) {
                    String ll = fieldStrings.get(i);
                    if (ll.contains("{")) {
                        bracesCount++;
                    } else if (ll.contains("}")) {
                        bracesCount--;
                    }
                    i++;
                }
                List<String> submessageChunk = fieldStrings.subList(startIndex, i);
                fieldString = submessageChunk.get(0);
                // The field name is the text before the first '{' on the opening line.
                String[] parts = fieldString.split("\\{");
                String sensitiveFieldName = parts[0].trim();
                String standardFieldName = sensitiveFieldName.substring(0, 1).toLowerCase(Locale.US)
                        + sensitiveFieldName.substring(1) + "_";
                try {
                    Field fieldObject = builder.getClass()
                            .getDeclaredField(standardFieldName);
                    boolean isRepeated = List.class.equals(fieldObject.getType());
                    Class<?> fieldType = null;
                    String accessorName = "set";
                    if (isRepeated) {
                        ParameterizedType parameterizedType =
                                (ParameterizedType) fieldObject.getGenericType();
                        fieldType = (Class<?>) parameterizedType.getActualTypeArguments()[0];
                        accessorName = "add";
                    } else {
                        fieldType = fieldObject.getType();
                    }
                    // The field's type must declare a static no-argument newBuilder. The resulting
                    // sub-builder is filled and then passed to the set or add accessor through the
                    // value its k() returns.
                    Method newBuilderMethod = findMethod(fieldType, "newBuilder");
                    u7.l_2.a_2 subBuilder =
                            (u7.l_2.a_2) invokeMethod(fieldType, newBuilderMethod);
                    // Dropping the first and last lines of the chunk removes the "name {" line and
                    // its matching "}" line, leaving only the inner fields to parse recursively.
                    parseFields(subBuilder, submessageChunk.subList(1, submessageChunk.size() - 1));
                    Method subMethod = findMethod(
                            builder.getClass(),
                            buildSimpleAccessorName(accessorName, fieldObject),
                            fieldType);
                    invokeMethod(builder, subMethod, subBuilder.k());
                } catch (NoSuchFieldException exception) {
                    throw new RuntimeException(exception);
                }
            } else {
                // A line with neither ':' nor '{', such as a stray closing brace or a blank line,
                // is skipped.
                i++;
            }
        }
    }

    /**
     * getDeclaredFields sees only the message class's own fields and returns them in no guaranteed
     * order, so the field order in the text is not fixed by this method.
     */
    public static String formatFields(int leadingSpaces, u7.l_2 protoMessage) {
        StringBuilder sb = new StringBuilder();
        for (Field fieldObject : protoMessage.getClass().getDeclaredFields()) {
            if (!fieldObject.getName().endsWith("_")) {
                continue;
            }
            // The regex excludes bitField followed by one digit and '_', even though that name
            // ends in '_' too.
            if (fieldObject.getName().matches("bitField[0-9]_")) {
                continue;
            }
            // A single field is written only when hasX() returns true, so unset fields produce no
            // line. A List field writes one line or block per element, and nothing for an empty
            // list.
            boolean isField =
                    !List.class.isAssignableFrom(fieldObject.getType());
            if (isField) {
                String accessorName =
                        buildSimpleAccessorName("has", fieldObject);
                Method hasMethod = findMethod(protoMessage.getClass(), accessorName);
                boolean hasValue =
                        (Boolean) invokeMethod(protoMessage, hasMethod);
                if (hasValue) {
                    accessorName = buildSimpleAccessorName("get", fieldObject);
                    Method getMethod = findMethod(protoMessage.getClass(), accessorName);
                    Object getValue = invokeMethod(protoMessage, getMethod);
                    sb.append(formatField(fieldObject, getValue, leadingSpaces));
                }
            } else {
                String repeatedAccessorName =
                        buildAccessorName("get", "List", fieldObject);
                Method valueListMethod =
                        findMethod(protoMessage.getClass(), repeatedAccessorName);
                List<?> valueList =
                        (List<?>) invokeMethod(protoMessage, valueListMethod);
                for (Object value : valueList) {
                    sb.append(formatField(fieldObject, value, leadingSpaces));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Invokes a method with given arguments.
     *
     * @param instance the instance to invoke the method on or null for static methods.
     * @param method   the method to invoke.
     * @param args     arguments to the passed method.
     * @return the value returned from the method.
     */
    public static Object invokeMethod(
            Object instance, Method method, Object... args) {
        Object result = null;
        try {
            // For a static method Method.invoke ignores instance, which is why parseFields can
            // pass a Class object there. Each reflective failure, including an exception thrown by
            // the target, is wrapped in a RuntimeException.
            result = method.invoke(instance, args);
        } catch (IllegalAccessException exception) {
            throw new RuntimeException(exception);
        } catch (IllegalArgumentException exception) {
            throw new RuntimeException(exception);
        } catch (InvocationTargetException exception) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /**
     * Finds a method by its name and parameter types.
     *
     * @param declaringClass the class that declared a method.
     * @param methodName     the name of the method.
     * @param params         the types of the parameters.
     * @return the found method.
     */
    public static Method findMethod(Class<?> declaringClass, String methodName, Class<?>... params) {
        Method method = null;
        try {
            // getDeclaredMethod needs exact parameter types and finds only methods declared on
            // that class, not inherited ones. That is why an int setter is looked up with
            // Integer.TYPE rather than Integer.class.
            method = declaringClass.getDeclaredMethod(methodName, params);
        } catch (NoSuchMethodException exception) {
            throw new RuntimeException(exception);
        }
        return method;
    }

    /**
     * Builds an accessor name from the given prefix, the field name without its trailing underscore
     * (first letter upper-cased) and the given `between` string appended at the end.
     */
    public static String buildAccessorName(
            String accessorPrefix, String between, Field field) {
        // Example: prefix "get", between "List" and field items_ give "getItemsList", because the
        // last character of the name is dropped.
        return (accessorPrefix
                + field.getName().substring(0, 1).toUpperCase(Locale.US)
                + field.getName().substring(1, field.getName().length() - 1)
                + between);
    }

    /** Shorthand for {@link #buildAccessorName} with an empty between infix. */
    public static String buildSimpleAccessorName(String accessorPrefix, Field field) {
        return buildAccessorName(accessorPrefix, "", field);
    }

    /**
     * Append string representation of this field.
     */
    public static String formatField(
            Field fieldObject, Object value, int leadingSpaces) {
        StringBuilder sb = new StringBuilder();
        StringBuilder pad = new StringBuilder();
        // Indentation is leadingSpaces spaces, and each nesting level adds 2.
        for (int leadingSpaceFor = 0; leadingSpaceFor < leadingSpaces; leadingSpaceFor++) {
            pad.append(" ");
        }
        sb.append(pad.toString());
        // The name is written without its trailing '_' and with its case unchanged, so parseFields
        // lower-casing the first letter finds the same field again for names that begin in lower
        // case.
        sb.append(fieldObject.getName().substring(0, fieldObject.getName().length() - 1));
        // A nested message becomes "name {", then its own fields two spaces deeper, then "}" at
        // this level's indent. At indent 0, a child with score_ = 5 gives "inner {\n  score:
        // 5\n}\n".
        if (value instanceof u7.l_2) {
            sb.append(" {\n");
            sb.append(formatFields(leadingSpaces + 2, (u7.l_2) value));
            sb.append(pad.toString());
            sb.append("}\n");
        } else {
            // For the boxed primitives, toString produces text that the matching valueOf in
            // parseFields reads back.
            String valueStr = value.toString();
            if (value instanceof String) {
                String strValue = (String) value;
                // Newlines, '{' and '}' would break parseFields, which reads line by line and counts
                // braces, so such strings fail here.
                boolean shouldSkip = strValue.contains("\n")
                        || strValue.contains("{")
                        || strValue.contains("}");
                Log2.checkFatal(
                        "Contains currently unsupported symbol: " + strValue, !shouldSkip);
                // Quotes are added without escaping, so a '"' inside the string is written
                // unchanged.
                valueStr = "\"" + valueStr + "\"";
            }
            sb.append(": ");
            sb.append(valueStr);
            sb.append("\n");
        }

        return sb.toString();
    }

    static {
        // Each pair is stored under both its boxed and its primitive class, so a field typed int
        // or Integer finds the same (int, Integer) pair. Types not listed here, such as short or
        // char, aren't found and fall through to the u7.n_2.a_2 or string path in parseFields.
        Map<Class<?>, PrimitiveType<?>> primitivesMap = new HashMap<>();
        primitivesMap.put(
                Boolean.class, new PrimitiveType<>(Boolean.TYPE, Boolean.class));
        primitivesMap.put(
                Integer.class, new PrimitiveType<>(Integer.TYPE, Integer.class));
        primitivesMap.put(
                Long.class, new PrimitiveType<>(Long.TYPE, Long.class));
        primitivesMap.put(
                Float.class, new PrimitiveType<>(Float.TYPE, Float.class));
        primitivesMap.put(
                Double.class, new PrimitiveType<>(Double.TYPE, Double.class));
        Map<Class<?>, PrimitiveType<?>> revPrimitivesMap = new HashMap<>();
        for (PrimitiveType<?> primitiveType : primitivesMap.values()) {
            revPrimitivesMap.put(primitiveType.primitiveClass, primitiveType);
        }
        primitivesMap.putAll(revPrimitivesMap);
        PRIMITIVE_TYPES = Collections.unmodifiableMap(primitivesMap);
    }
}
