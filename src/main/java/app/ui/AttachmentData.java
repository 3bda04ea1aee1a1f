/*
 * Holds one attachment's name, path and raw bytes, with all three references fixed at
 * construction.
 */
package app.ui;

public final class AttachmentData {
   public final String name;

   public final byte[] data;

   public final String path;

   public AttachmentData(String name, String path, byte[] data) {
      this.name = name;
      this.data = data;
      this.path = path;
   }
}
