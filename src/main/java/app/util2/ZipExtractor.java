/*
 * Extracts every entry of a zip archive into a destination directory, creating it if needed. Each
 * entry's target is canonicalized and written only when it lies under the canonical destination
 * path plus a separator; entries resolving elsewhere are skipped without error. Directory entries
 * are made with mkdir, file entries are streamed through copyStream, which creates missing parent
 * directories. The archive and each entry stream are closed through closeFinally, which keeps the
 * original error and attaches close failures to it as suppressed.
 */
package app.util2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;

/**
 * @Description: 解压缩工具
 */
public final class ZipExtractor {
  /**
   * Throws IOException when zipFile does not exist; existing files at target paths are
   * overwritten.
   */
  public static final void unzip(File zipFile, String destDirectory) throws IOException {
    Intrinsics.checkNotNullParameter(destDirectory, "destDirectory");
    if (!zipFile.exists()) throw new IOException(zipFile + " not exist");
    File destinationDir = new File(destDirectory);
    if(!destinationDir.exists()){
      destinationDir.mkdirs();
    }
    // The trailing separator makes the prefix test exact: with destination /data/out, a path
    // /data/outside/a passes a plain prefix check for /data/out but fails one for /data/out/.
    String destinationPath = destinationDir.getCanonicalPath() + File.separator;
    ZipFile zip = new ZipFile(zipFile);
    Throwable zipError = null;

    try {
      Enumeration enumeration = zip.entries();
      Intrinsics.checkExpressionValueIsNotNull(enumeration, "zip.entries()");
      Iterator entries = SequencesKt.asIterable(SequencesKt.asSequence(CollectionsKt.iterator(enumeration))).iterator();

      while (entries.hasNext()) {
        ZipEntry entry = (ZipEntry) entries.next();
        // A stream is opened for every entry, including directories and skipped ones, and closed
        // in the finally below.
        InputStream input = zip.getInputStream(entry);
        Throwable inputError = null;

        try {
          // prevent zip path traversal
          File entryFile = new File(destDirectory, entry.getName());
          String canonicalPath = entryFile.getCanonicalPath();
          Intrinsics.checkExpressionValueIsNotNull(canonicalPath, "canonicalPath");
          // Example: entry ../evil.txt under /data/out canonicalizes to /data/evil.txt, which does
          // not start with /data/out/, so it is skipped. An entry naming the destination itself is
          // skipped too, because its canonical path lacks the trailing separator.
          if (canonicalPath.length() > 0 && !StringsKt.startsWith(canonicalPath, "..", false) && !StringsKt.startsWith(canonicalPath, "../", false)
              && canonicalPath.startsWith(destinationPath)) {
            if (!entry.isDirectory()) {
              Intrinsics.checkExpressionValueIsNotNull(input, "input");
              copyStream(input, entryFile);
            } else {
              // mkdir creates only the last level; a file entry below it creates any missing
              // parents itself in copyStream.
              entryFile.mkdir();
            }
          }
        } catch (Throwable e) {
          inputError = e;
          // The error is recorded before rethrowing so closeFinally can attach a close failure to
          // it as suppressed.
          throw e;
        } finally {
          CloseableKt.closeFinally(input, inputError);
        }
      }
    } catch (Throwable e) {
      zipError = e;
      throw e;
    } finally {
      CloseableKt.closeFinally(zip, zipError);
    }
  }

  /**
   * Copies all remaining bytes of input into dest, creating parent directories and overwriting an
   * existing file; the input stream is left open for the caller to close.
   */
  public static final void copyStream(InputStream input, File dest) throws IOException {
    File parentDir = dest.getParentFile();
    if (parentDir != null && !parentDir.exists()) {
      parentDir.mkdirs();
    }
    BufferedOutputStream output;
    FileOutputStream fileStream = new FileOutputStream(dest);
    if ((Object)fileStream instanceof BufferedOutputStream) {
      output = (BufferedOutputStream)(Object)fileStream;
    }else {
      // Output goes through an 8192-byte buffer.
      output = new BufferedOutputStream(fileStream, 8192);
    }

    Throwable error = null;

    try {
      byte[] buffer = new byte[4096];

      int n;
      // read returns -1 at end of stream and may fill less than the 4096-byte buffer, so only n
      // bytes are written on each pass.
      while((n = input.read(buffer)) != -1) {
        output.write(buffer, 0, n);
      }

    } catch (Throwable e) {
      error = e;
      throw e;
    } finally {
      // Closing flushes the buffered bytes to the file; after an earlier error, a close failure is
      // added to it as suppressed.
      CloseableKt.closeFinally(output, error);
    }

  }
}
