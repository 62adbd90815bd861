/*
 * Holds a Thrift record made of a list of SegmentInfo entries and one long timestamp, and moves it
 * to and from Thrift protocols and Java serialization. Field presence is tracked two ways: the
 * list counts as set when it is non-null, and the timestamp counts as set through bit 0 of a
 * per-instance BitSet. read and write look up a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields, and the tuple scheme writes a two-bit presence mask
 * followed by only the present values. Java serialization goes through the compact protocol, so it
 * shares the standard scheme's wire layout.
 */
package com.calveria.indextank.rpc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class RawLogInfo implements TBase<RawLogInfo, RawLogInfo._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("RawLogInfo");

  private static final TField UNDEALT_SEGMENTS_FIELD_DESC = new TField("undealt_segments", TType.LIST, (short)1);
  private static final TField DEALER_NEXT_TIMESTAMP_FIELD_DESC = new TField("dealer_next_timestamp", TType.I64, (short)2);

  /**
   * Keyed by scheme class, filled once in the static block below; read and write index it with the
   * protocol's getScheme().
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  public List<SegmentInfo> undealt_segments;
  public long dealer_next_timestamp;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    UNDEALT_SEGMENTS((short)1, "undealt_segments"),
    DEALER_NEXT_TIMESTAMP((short)2, "dealer_next_timestamp");

    /**
     * Filled once when the enum initializes, so findByName is a plain map lookup and returns null
     * for unknown names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // UNDEALT_SEGMENTS
          return UNDEALT_SEGMENTS;
        case 2: // DEALER_NEXT_TIMESTAMP
          return DEALER_NEXT_TIMESTAMP;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DEALER_NEXT_TIMESTAMP_ISSET_ID = 0;
  /**
   * Only bit 0 is used, for dealer_next_timestamp; undealt_segments needs no bit because null
   * already means unset.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    schemes.put(StandardScheme.class, new RawLogInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new RawLogInfoTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Both fields use DEFAULT requirement, which is why validate has nothing to check.
    tmpMap.put(_Fields.UNDEALT_SEGMENTS, new FieldMetaData("undealt_segments", TFieldRequirementType.DEFAULT, 
        new ListMetaData(TType.LIST, 
            new StructMetaData(TType.STRUCT, SegmentInfo.class))));
    tmpMap.put(_Fields.DEALER_NEXT_TIMESTAMP, new FieldMetaData("dealer_next_timestamp", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I64)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this map under RawLogInfo.class so generic Thrift code can look up the field
    // layout by class.
    FieldMetaData.addStructMetaDataMap(RawLogInfo.class, metaDataMap);
  }

  public RawLogInfo() {
  }

  /**
   * The list is stored as given, not copied, and the timestamp is marked set even when it is 0.
   */
  public RawLogInfo(
    List<SegmentInfo> undealt_segments,
    long dealer_next_timestamp)
  {
    this();
    this.undealt_segments = undealt_segments;
    this.dealer_next_timestamp = dealer_next_timestamp;
    setDealer_next_timestampIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public RawLogInfo(RawLogInfo other) {
    // Clearing and then OR-ing copies the other instance's isset bits exactly, without sharing its
    // BitSet.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Each element is rebuilt with the SegmentInfo copy constructor, so edits to the copy's
    // segments do not reach the source.
    if (other.isSetUndealt_segments()) {
      List<SegmentInfo> __this__undealt_segments = new ArrayList<SegmentInfo>();
      for (SegmentInfo other_element : other.undealt_segments) {
        __this__undealt_segments.add(new SegmentInfo(other_element));
      }
      this.undealt_segments = __this__undealt_segments;
    }
    this.dealer_next_timestamp = other.dealer_next_timestamp;
  }

  public RawLogInfo deepCopy() {
    return new RawLogInfo(this);
  }

  /**
   * Afterwards both isSet checks return false and the timestamp reads as 0.
   */
  public void clear() {
    this.undealt_segments = null;
    setDealer_next_timestampIsSet(false);
    this.dealer_next_timestamp = 0;
  }

  public int getUndealt_segmentsSize() {
    return (this.undealt_segments == null) ? 0 : this.undealt_segments.size();
  }

  public Iterator<SegmentInfo> getUndealt_segmentsIterator() {
    // Returns null rather than an empty iterator when the list is unset, so callers must check
    // before iterating.
    return (this.undealt_segments == null) ? null : this.undealt_segments.iterator();
  }

  public void addToUndealt_segments(SegmentInfo elem) {
    // Creates the list on first add, which also makes isSetUndealt_segments start returning true.
    if (this.undealt_segments == null) {
      this.undealt_segments = new ArrayList<SegmentInfo>();
    }
    this.undealt_segments.add(elem);
  }

  public List<SegmentInfo> getUndealt_segments() {
    return this.undealt_segments;
  }

  public RawLogInfo setUndealt_segments(List<SegmentInfo> undealt_segments) {
    this.undealt_segments = undealt_segments;
    return this;
  }

  public void unsetUndealt_segments() {
    this.undealt_segments = null;
  }

  /** Returns true if field undealt_segments is set (has been assigned a value) and false otherwise */
  public boolean isSetUndealt_segments() {
    return this.undealt_segments != null;
  }

  /**
   * Passing true does nothing, because presence follows the list reference; only assigning a list
   * marks the field set.
   */
  public void setUndealt_segmentsIsSet(boolean value) {
    if (!value) {
      this.undealt_segments = null;
    }
  }

  public long getDealer_next_timestamp() {
    return this.dealer_next_timestamp;
  }

  public RawLogInfo setDealer_next_timestamp(long dealer_next_timestamp) {
    this.dealer_next_timestamp = dealer_next_timestamp;
    setDealer_next_timestampIsSet(true);
    return this;
  }

  public void unsetDealer_next_timestamp() {
    __isset_bit_vector.clear(__DEALER_NEXT_TIMESTAMP_ISSET_ID);
  }

  /** Returns true if field dealer_next_timestamp is set (has been assigned a value) and false otherwise */
  public boolean isSetDealer_next_timestamp() {
    return __isset_bit_vector.get(__DEALER_NEXT_TIMESTAMP_ISSET_ID);
  }

  public void setDealer_next_timestampIsSet(boolean value) {
    __isset_bit_vector.set(__DEALER_NEXT_TIMESTAMP_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Otherwise the value is cast, so a timestamp must be a Long; an
   * Integer throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case UNDEALT_SEGMENTS:
      if (value == null) {
        unsetUndealt_segments();
      } else {
        setUndealt_segments((List<SegmentInfo>)value);
      }
      break;

    case DEALER_NEXT_TIMESTAMP:
      if (value == null) {
        unsetDealer_next_timestamp();
      } else {
        setDealer_next_timestamp((Long)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case UNDEALT_SEGMENTS:
      return getUndealt_segments();

    case DEALER_NEXT_TIMESTAMP:
      // Boxes the raw value even when the isset bit is clear, which yields 0 after clear().
      return Long.valueOf(getDealer_next_timestamp());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Both enum constants return from the switch, so the IllegalStateException below is reached
    // only if the switch cannot match.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case UNDEALT_SEGMENTS:
      return isSetUndealt_segments();
    case DEALER_NEXT_TIMESTAMP:
      return isSetDealer_next_timestamp();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof RawLogInfo)
      return this.equals((RawLogInfo)that);
    return false;
  }

  public boolean equals(RawLogInfo that) {
    if (that == null)
      return false;

    boolean this_present_undealt_segments = this.isSetUndealt_segments();
    boolean that_present_undealt_segments = that.isSetUndealt_segments();
    // The lists match when both are null, or when both are non-null and List.equals holds element
    // by element.
    if (this_present_undealt_segments || that_present_undealt_segments) {
      if (!(this_present_undealt_segments && that_present_undealt_segments))
        return false;
      if (!this.undealt_segments.equals(that.undealt_segments))
        return false;
    }

    // Both presence flags are fixed to true, so equality compares only the timestamp values and
    // ignores the isset bit.
    boolean this_present_dealer_next_timestamp = true;
    boolean that_present_dealer_next_timestamp = true;
    if (this_present_dealer_next_timestamp || that_present_dealer_next_timestamp) {
      if (!(this_present_dealer_next_timestamp && that_present_dealer_next_timestamp))
        return false;
      if (this.dealer_next_timestamp != that.dealer_next_timestamp)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  public int compareTo(RawLogInfo other) {
    // Objects of different classes are ordered by class name before any field is looked at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true, so an instance with a null list sorts before one
    // with a list. Only when both are set are the contents compared.
    lastComparison = Boolean.valueOf(isSetUndealt_segments()).compareTo(other.isSetUndealt_segments());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUndealt_segments()) {
      lastComparison = TBaseHelper.compareTo(this.undealt_segments, other.undealt_segments);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // The timestamp's isset bit counts here. For example, with values 5 and 5, an instance whose
    // bit is clear compares as less than one whose bit is set.
    lastComparison = Boolean.valueOf(isSetDealer_next_timestamp()).compareTo(other.isSetDealer_next_timestamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDealer_next_timestamp()) {
      lastComparison = TBaseHelper.compareTo(this.dealer_next_timestamp, other.dealer_next_timestamp);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // Only StandardScheme and TupleScheme are registered, so the protocol must report one of those
    // two.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("RawLogInfo(");

    sb.append("undealt_segments:");
    if (this.undealt_segments == null) {
      sb.append("null");
    } else {
      sb.append(this.undealt_segments);
    }
    sb.append(", ");
    sb.append("dealer_next_timestamp:");
    sb.append(this.dealer_next_timestamp);
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so any combination of set and unset fields passes.
   */
  public void validate() throws TException {
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // The compact protocol reports the standard scheme, so the object stream holds the same
      // tagged fields as write.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // java serialization doesn't run field initializers, so the bit vector has to be created here.
      __isset_bit_vector = new BitSet(1);
      // Fields missing from the stream keep their defaults: a null list and a clear timestamp bit.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class RawLogInfoStandardSchemeFactory implements SchemeFactory {
    public RawLogInfoStandardScheme getScheme() {
      return new RawLogInfoStandardScheme();
    }
  }

  private static class RawLogInfoStandardScheme extends StandardScheme<RawLogInfo> {

    public void read(TProtocol iprot, RawLogInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over tagged fields until the STOP marker, so fields can arrive in any order. A field
      // absent from the input leaves the struct's current value unchanged.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // UNDEALT_SEGMENTS
            // A field whose id matches but whose wire type differs is skipped rather than read, so
            // it is not set.
            if (schemeField.type == TType.LIST) {
              {
                TList segmentList = iprot.readListBegin();
                // Presizes the list from the count in the list header. For example, a header of 3
                // creates capacity 3 and then reads 3 SegmentInfo structs in order.
                struct.undealt_segments = new ArrayList<SegmentInfo>(segmentList.size);
                for (int i = 0; i < segmentList.size; ++i)
                {
                  SegmentInfo segment;
                  segment = new SegmentInfo();
                  segment.read(iprot);
                  struct.undealt_segments.add(segment);
                }
                iprot.readListEnd();
              }
              struct.setUndealt_segmentsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // DEALER_NEXT_TIMESTAMP
            if (schemeField.type == TType.I64) {
              struct.dealer_next_timestamp = iprot.readI64();
              struct.setDealer_next_timestampIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown field ids are skipped by type, which keeps the reader in step with the stream
          // when the writer knows more fields.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Reached after each handled or skipped field, so the protocol's field framing stays
        // balanced.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    public void write(TProtocol oprot, RawLogInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // A null list writes no field at all, so the reader leaves its undealt_segments as it was.
      if (struct.undealt_segments != null) {
        oprot.writeFieldBegin(UNDEALT_SEGMENTS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, struct.undealt_segments.size()));
          for (SegmentInfo segment : struct.undealt_segments)
          {
            segment.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // The timestamp is written even when its isset bit is clear, so after a round trip through
      // this scheme it always reads back as set.
      oprot.writeFieldBegin(DEALER_NEXT_TIMESTAMP_FIELD_DESC);
      oprot.writeI64(struct.dealer_next_timestamp);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class RawLogInfoTupleSchemeFactory implements SchemeFactory {
    public RawLogInfoTupleScheme getScheme() {
      return new RawLogInfoTupleScheme();
    }
  }

  private static class RawLogInfoTupleScheme extends TupleScheme<RawLogInfo> {

    @Override
    public void write(TProtocol prot, RawLogInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 marks the list and bit 1 marks the timestamp. The reader tests the same positions in
      // the same order, so both sides must keep this numbering.
      BitSet optionals = new BitSet();
      if (struct.isSetUndealt_segments()) {
        optionals.set(0);
      }
      if (struct.isSetDealer_next_timestamp()) {
        optionals.set(1);
      }
      // Writes exactly two bits. For example, a list with no timestamp gives mask 01 (bit 0 only),
      // and then only the list data follows.
      oprot.writeBitSet(optionals, 2);
      if (struct.isSetUndealt_segments()) {
        {
          // Only the element count is written, with no element type, because the reader always
          // expects SegmentInfo structs.
          oprot.writeI32(struct.undealt_segments.size());
          for (SegmentInfo segment : struct.undealt_segments)
          {
            segment.write(oprot);
          }
        }
      }
      // Unlike the standard scheme, an unset timestamp is left out here and stays unset on the
      // receiving side.
      if (struct.isSetDealer_next_timestamp()) {
        oprot.writeI64(struct.dealer_next_timestamp);
      }
    }

    @Override
    public void read(TProtocol prot, RawLogInfo struct) throws TException {
      // The cast assumes this scheme is reached only through a TTupleProtocol, which is the
      // protocol that reports TupleScheme.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(2);
      if (incoming.get(0)) {
        {
          // Builds a TList from the bare count so the loop mirrors the standard reader. The
          // element type is fixed to STRUCT, not read from the stream.
          TList segmentList = new TList(TType.STRUCT, iprot.readI32());
          struct.undealt_segments = new ArrayList<SegmentInfo>(segmentList.size);
          for (int i = 0; i < segmentList.size; ++i)
          {
            SegmentInfo segment;
            segment = new SegmentInfo();
            segment.read(iprot);
            struct.undealt_segments.add(segment);
          }
        }
        struct.setUndealt_segmentsIsSet(true);
      }
      // When bit 1 is clear the timestamp and its isset bit keep whatever values the struct
      // already held.
      if (incoming.get(1)) {
        struct.dealer_next_timestamp = iprot.readI64();
        struct.setDealer_next_timestampIsSet(true);
      }
    }
  }

}
