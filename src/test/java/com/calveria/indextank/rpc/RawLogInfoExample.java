package com.calveria.indextank.rpc;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * Example: encodes a RawLogInfo with two segments under the standard scheme (binary protocol) and
 * the tuple scheme, decodes each, and prints what came back.
 */
public class RawLogInfoExample {
  public static void main(String[] args) throws Exception {
    RawLogInfo info = new RawLogInfo();
    // Two segments 60000 apart, and the dealer timestamp another 60000 after the second.
    info.addToUndealt_segments(new SegmentInfo(1700000000000L));
    info.addToUndealt_segments(new SegmentInfo(1700000060000L));
    info.setDealer_next_timestamp(1700000120000L);

    // The binary protocol goes through the standard scheme and the tuple protocol through the
    // tuple scheme, so the byte counts differ.
    TProtocolFactory[] factories = { new TBinaryProtocol.Factory(), new TTupleProtocol.Factory() };
    for (TProtocolFactory factory : factories) {
      byte[] bytes = new TSerializer(factory).serialize(info);
      RawLogInfo decoded = new RawLogInfo();
      new TDeserializer(factory).deserialize(decoded, bytes);
      // Factory is nested, so its enclosing class gives the protocol's name.
      System.out.println(factory.getClass().getEnclosingClass().getSimpleName() + ", " + bytes.length + " bytes: " + decoded);
    }
  }
}
