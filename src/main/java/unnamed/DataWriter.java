/*
 * Builds one outgoing packet at a time: open creates a Packet of the given type, the write methods
 * append fields to its output, and finish sends it through the shared Connection and releases it.
 * Writes need a prior open, and the order of calls is the order of fields in the packet.
 */
package unnamed;

import java.io.IOException;

import multime.MultiME;

public class DataWriter {
   private Connection connection = Connection.getInstance();
   protected Packet outgoing;

   static {
      MultiME.classLoaded("ss");
   }

   protected final void writeInt2(int value) {
      // An IOException is printed and not rethrown, so finish still sends whatever was written
      // before the failure.
      try {
         this.outgoing.getOutput().writeInt(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   protected final void writeByte2(int value) {
      try {
         this.outgoing.getOutput().writeByte(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   protected final void writeShort2(int value) {
      try {
         this.outgoing.getOutput().writeShort(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public final void writeString(String value) {
      try {
         this.outgoing.getOutput().writeUTF(value);
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public final void finish() {
      this.connection.send(this.outgoing);
      this.outgoing.release();
   }

   /**
    * Replaces any previous packet; a packet opened but never finished is not sent.
    */
   public final void open(byte type) {
      this.outgoing = new Packet(type);
   }

   public static void staticClinitSuperClone() {
      MultiME.classLoaded("ss");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
