package app.encoding;

import java.io.IOException;

/** Context used to add primitive values. */
public interface ValueEncoderContext {
  /**
   * Adds string value field.
   *
   * @param value value to add.
   */
  ValueEncoderContext addString(String value) throws IOException;

  /**
   * Adds boolean value field.
   *
   * @param value value to add.
   */
  ValueEncoderContext addBoolean(boolean value) throws IOException;
}
