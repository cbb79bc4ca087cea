package unnamed;

import java.io.IOException;

import multime.MultiME;

/**
 * Builds one outgoing packet: open it, write the fields in order, then finish to send and release
 * it.
 */
public class DataWriter {
   private Connection helper = Connection.getInstance();
   protected Packet stream;

   static {
      MultiME.classLoaded("ss");
   }

   /**
    * An IOException is printed and ignored, so later writes still run.
    */
   protected final void writeInt2(int value) {
      try {
         this.stream.getOutput().writeInt(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   protected final void writeByte2(int value) {
      try {
         this.stream.getOutput().writeByte(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   protected final void writeShort2(int value) {
      try {
         this.stream.getOutput().writeShort(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * writeUTF writes a 2-byte length and then modified UTF-8, so encodings over 65535 bytes throw.
    */
   public final void writeString(String value) {
      try {
         this.stream.getOutput().writeUTF(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * After finish, call open again before writing more.
    */
   public final void finish() {
      this.helper.send(this.stream);
      this.stream.release();
   }

   public final void open(byte type) {
      this.stream = new Packet(type);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ss");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
