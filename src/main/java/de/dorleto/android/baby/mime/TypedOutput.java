package de.dorleto.android.baby.mime;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Binary data with an associated mime type.
 * 二进制数据相关联的MIME类型。
 */
public interface TypedOutput {
   String fileName();

  /** Returns the mime type. */
  public String mimeType();

  /** Length in bytes. */
  public long length();

  /**
   * Write bytes.
   * 写字节。
   */
  public void writeTo(OutputStream out) throws IOException;
}
