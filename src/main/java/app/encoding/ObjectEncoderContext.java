package app.encoding;

import java.io.IOException;

/**
 * Context used when encoding an object.
 *
 * <p>Has methods to add the object's fields.
 */
public interface ObjectEncoderContext {

  /**
   * Add a field of any type.
   *
   * @param field The field to add.
   * @param value The value of the field.
   */
  ObjectEncoderContext addObject(FieldDescriptor field, Object value)
      throws IOException;

  /**
   * Add a int field.
   *
   * @param field The field to add.
   * @param value The value of the field.
   */
  ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  /**
   * Add a long field.
   *
   * @param field The field to add.
   * @param value The value of the field.
   */
  ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
