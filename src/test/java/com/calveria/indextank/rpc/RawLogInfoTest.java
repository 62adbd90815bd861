/*
 * Exercises RawLogInfo, a Thrift struct holding a list of SegmentInfo plus a dealer timestamp. It
 * is pushed through the binary-protocol standard scheme, the tuple scheme, Java serialization and
 * deepCopy. Each check starts from a fresh sample() and compares with another fresh one. No
 * assertion therefore depends on an object another step may have changed.
 */
package com.calveria.indextank.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class RawLogInfoTest {

  private static RawLogInfo sample() {
    // Segments 10 and 20 with a dealer timestamp of 30, wrapped in an ArrayList because
    // Arrays.asList alone is fixed-size.
    return new RawLogInfo(new ArrayList<SegmentInfo>(Arrays.asList(new SegmentInfo(10), new SegmentInfo(20))), 30);
  }

  @Test
  public void standardSchemeRoundTripKeepsSegments() throws Exception {
    byte[] bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(sample());
    RawLogInfo back = new RawLogInfo();
    new TDeserializer(new TBinaryProtocol.Factory()).deserialize(back, bytes);
    assertEquals(sample(), back);
    // compareTo must also give 0, so ordering agrees with equals on a decoded copy.
    assertEquals(0, sample().compareTo(back));
    assertEquals("RawLogInfo(undealt_segments:[SegmentInfo(timestamp:10), SegmentInfo(timestamp:20)], dealer_next_timestamp:30)",
        back.toString());
  }

  @Test
  public void standardReaderSkipsUnknownIdsAndWrongTypes() throws Exception {
    TMemoryBuffer buffer = new TMemoryBuffer(64);
    TBinaryProtocol out = new TBinaryProtocol(buffer);
    out.writeStructBegin(new TStruct("RawLogInfo"));
    // Field 7 is unknown to RawLogInfo, and field 2 arrives as a string, so the reader has to skip
    // both.
    out.writeFieldBegin(new TField("unknown", TType.STRING, (short)7));
    out.writeString("ignored");
    out.writeFieldBegin(new TField("dealer_next_timestamp", TType.STRING, (short)2));
    out.writeString("not a number");
    out.writeFieldBegin(new TField("undealt_segments", TType.LIST, (short)1));
    out.writeListBegin(new TList(TType.STRUCT, 1));
    // Inside the single segment, unknown id 5 and a timestamp sent as I32 must both be skipped.
    // Only the I64 value 42 should remain.
    out.writeStructBegin(new TStruct("SegmentInfo"));
    out.writeFieldBegin(new TField("unknown", TType.I32, (short)5));
    out.writeI32(99);
    out.writeFieldBegin(new TField("timestamp", TType.I32, (short)1));
    out.writeI32(98);
    out.writeFieldBegin(new TField("timestamp", TType.I64, (short)1));
    out.writeI64(42);
    // The first stop ends the SegmentInfo and the second ends RawLogInfo. TBinaryProtocol writes
    // nothing for field, list or struct ends, so those calls can be left out.
    out.writeFieldStop();
    out.writeFieldStop();

    RawLogInfo back = new RawLogInfo();
    // The same TMemoryBuffer is read back, so the reader sees exactly the bytes written above.
    back.read(new TBinaryProtocol(buffer));
    assertFalse(back.isSetDealer_next_timestamp());
    assertEquals(Arrays.asList(new SegmentInfo(42)), back.undealt_segments);
  }

  @Test
  public void tupleSchemeRoundTrip() throws Exception {
    TSerializer serializer = new TSerializer(new TTupleProtocol.Factory());
    TDeserializer deserializer = new TDeserializer(new TTupleProtocol.Factory());
    RawLogInfo back = new RawLogInfo();
    deserializer.deserialize(back, serializer.serialize(sample()));
    assertEquals(sample(), back);

    // With the list never set, the tuple scheme must still carry the timestamp and leave the list
    // unset after decoding.
    RawLogInfo timestampOnly = new RawLogInfo().setDealer_next_timestamp(5);
    back = new RawLogInfo();
    deserializer.deserialize(back, serializer.serialize(timestampOnly));
    assertFalse(back.isSetUndealt_segments());
    assertTrue(back.isSetDealer_next_timestamp());
    assertEquals(5, back.dealer_next_timestamp);
  }

  @Test
  public void javaSerializationRoundTrip() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(sample());
    out.close();
    Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    // Goes through Serializable rather than a Thrift protocol; only equality with a fresh sample
    // is checked.
    assertEquals(sample(), back);
  }

  @Test
  public void deepCopyIsIndependentOfItsSource() {
    RawLogInfo source = sample();
    RawLogInfo copy = source.deepCopy();
    // Changing a copied segment and growing the copied list must leave the source unchanged. That
    // holds only if both the list and each SegmentInfo were copied.
    copy.undealt_segments.get(0).setTimestamp(11);
    copy.addToUndealt_segments(new SegmentInfo(40));
    assertEquals(sample(), source);
    // A list that was never set copies as null, not as an empty list.
    assertNull(new RawLogInfo().deepCopy().undealt_segments);
  }
}
