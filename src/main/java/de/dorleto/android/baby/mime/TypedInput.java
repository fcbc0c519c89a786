package de.dorleto.android.baby.mime;

import java.io.IOException;
import java.io.InputStream;

/**
 * Binary data with an associated mime type.
 * 二进制数据相关联的MIME类型。
 */
public interface TypedInput {
  /** Returns the mime type. */
  public String mimeType();

  /** Length in bytes. */
  public long length();

  /**
   * Read bytes as stream.
   * 作为流读取字节。
   */
  public InputStream in() throws IOException;
}
