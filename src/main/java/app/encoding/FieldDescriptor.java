package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class representing a field.
 *
 * <p>Has a name and properties associated to it.
 */
public final class FieldDescriptor {

    private final String name;
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Creates a builder for building FieldDescriptors.
     */
    public static Builder builder(String name) {
        return new Builder(name);
    }

    /**
     * Creates a FieldDescriptor from just a name.
     */
    public static FieldDescriptor create(String name) {
        // Uses an empty map like an unannotated builder, so create(n) equals builder(n).build().
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    /**
     * Returns the name of the field
     */
    public String getName() {
        return name;
    }

    /**
     * Returns an annotation of the given type if it is present on the field. Otherwise returns null.
     */
    public <T extends Annotation> T getAnnotation(Class<T> annotationType) {
        // Annotations are keyed by their own annotation type, so the cast matches what
        // addAnnotation stored. Returns null when absent.
        return (T) properties.get(annotationType);
    }

    /**
     * Builder for FieldDescriptors.
     *
     * <p>Allows adding annotations to the encoded field.
     */
    public static final class Builder {

        private final String name;
        private Map<Class<?>, Object> properties = null;

        Builder(String name) {
            this.name = name;
        }

        /**
         * Builds the FieldDescriptor that was being built.
         */
        public FieldDescriptor build() {
            // Copies the map, so annotations added to this builder later never change a descriptor
            // already built.
            return new FieldDescriptor(name,
                    properties == null
                            ? Collections.emptyMap()
                            : Collections.unmodifiableMap(new HashMap<>(properties)));
        }

        /**
         * Specify an annotation on the field being built.
         */
        public <T extends Annotation> Builder addAnnotation(T annotation) {
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A second annotation of the same type replaces the first. A null annotation throws
            // here.
            properties.put(annotation.annotationType(), annotation);
            return this;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FieldDescriptor)) return false;
        FieldDescriptor other = (FieldDescriptor) obj;
        return this.name.equals(other.name) && this.properties.equals(other.properties);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    public String toString() {
        // Only the annotations are printed, since each key is just the type of its value.
        return "FieldDescriptor{"
                + "name="
                + name
                + ", properties="
                + properties.values()
                + "}";
    }
}
