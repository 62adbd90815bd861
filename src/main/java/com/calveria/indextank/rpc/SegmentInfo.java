package com.calveria.indextank.rpc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift struct with one field: the segment's 64-bit timestamp. RawLogInfo holds a list of these
 * and writes each one through the protocol it is itself written with.
 */
public class SegmentInfo implements TBase<SegmentInfo, SegmentInfo._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("SegmentInfo");

  /**
   * The standard scheme writes id 1 and type I64, and its reader accepts only that id with that
   * type.
   */
  private static final TField TIMESTAMP_FIELD_DESC = new TField("timestamp", TType.I64, (short)1);

  /**
   * Only these two scheme classes are registered; read and write pick the factory by the scheme
   * class the protocol reports.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new SegmentInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SegmentInfoTupleSchemeFactory());
  }

  /**
   * Assigning this field directly leaves the presence bit untouched; setTimestamp sets both.
   */
  public long timestamp;

  /** The set of fields this struct contains. */
  public enum _Fields implements TFieldIdEnum {
    TIMESTAMP((short)1, "timestamp");

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // TIMESTAMP
          return TIMESTAMP;
        default:
          return null;
      }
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
  private static final int __TIMESTAMP_ISSET_ID = 0;
  /**
   * A long cannot be null, so presence is kept here and 0 stays a valid set value.
   */
  private BitSet __isset_bit_vector = new BitSet(1);

  public SegmentInfo() {
  }

  /**
   * Setting the timestamp through this constructor also marks it present, even when it is 0.
   */
  public SegmentInfo(
    long timestamp)
  {
    this();
    this.timestamp = timestamp;
    setTimestampIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public SegmentInfo(SegmentInfo other) {
    // Presence bits are copied along with the value, so an unset source gives an unset copy.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.timestamp = other.timestamp;
  }

  public SegmentInfo deepCopy() {
    return new SegmentInfo(this);
  }

  public void clear() {
    setTimestampIsSet(false);
    // Presence is cleared first, then the value goes back to 0.
    this.timestamp = 0;
  }

  public long getTimestamp() {
    return this.timestamp;
  }

  public SegmentInfo setTimestamp(long timestamp) {
    this.timestamp = timestamp;
    setTimestampIsSet(true);
    return this;
  }

  public void unsetTimestamp() {
    __isset_bit_vector.clear(__TIMESTAMP_ISSET_ID);
  }

  /** Returns true if field timestamp is set (has been assigned a value) and false otherwise */
  public boolean isSetTimestamp() {
    return __isset_bit_vector.get(__TIMESTAMP_ISSET_ID);
  }

  public void setTimestampIsSet(boolean value) {
    __isset_bit_vector.set(__TIMESTAMP_ISSET_ID, value);
  }

  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TIMESTAMP:
      // Null unsets the field rather than storing 0; a non-Long value fails the cast.
      if (value == null) {
        unsetTimestamp();
      } else {
        setTimestamp((Long)value);
      }
      break;

    }
  }

  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TIMESTAMP:
      return Long.valueOf(getTimestamp());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected here before the switch is reached.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TIMESTAMP:
      return isSetTimestamp();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SegmentInfo)
      return this.equals((SegmentInfo)that);
    return false;
  }

  /**
   * As in RawLogInfo, the timestamp is treated as always present, so equality compares its value
   * and ignores its presence bit.
   */
  public boolean equals(SegmentInfo that) {
    if (that == null)
      return false;

    if (this.timestamp != that.timestamp)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, which compares only the value.
    return 0;
  }

  /**
   * Ordering puts an unset timestamp before a set one. Values are compared only when both sides
   * have it set.
   */
  public int compareTo(SegmentInfo other) {
    // Class names decide the order only when the two runtime classes differ.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Because presence is compared here but not in equals, a set 0 and an unset 0 are equal yet
    // compare as nonzero.
    lastComparison = Boolean.valueOf(isSetTimestamp()).compareTo(other.isSetTimestamp());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimestamp()) {
      lastComparison = TBaseHelper.compareTo(this.timestamp, other.timestamp);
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
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SegmentInfo(");
    sb.append("timestamp:");
    sb.append(this.timestamp);
    sb.append(")");
    return sb.toString();
  }

  private static class SegmentInfoStandardSchemeFactory implements SchemeFactory {
    public SegmentInfoStandardScheme getScheme() {
      return new SegmentInfoStandardScheme();
    }
  }

  private static class SegmentInfoStandardScheme extends StandardScheme<SegmentInfo> {

    /**
     * Unknown ids, and a timestamp carrying an unexpected type, are skipped so that newer or older
     * peers still decode.
     */
    public void read(TProtocol iprot, SegmentInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // The STOP marker ends the struct and gets no readFieldEnd.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // TIMESTAMP
            // A timestamp of another type is skipped and leaves presence as it was; a later valid
            // id 1 still sets it, and the last valid one wins.
            if (schemeField.type == TType.I64) {
              struct.timestamp = iprot.readI64();
              struct.setTimestampIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every non-stop field, including skipped ones.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    /**
     * The timestamp is always written, even when unset.
     */
    public void write(TProtocol oprot, SegmentInfo struct) throws TException {
      oprot.writeStructBegin(STRUCT_DESC);
      // An unset timestamp goes out as 0, and the reader then marks it set, so unset becomes a set
      // 0 after a round trip.
      oprot.writeFieldBegin(TIMESTAMP_FIELD_DESC);
      oprot.writeI64(struct.timestamp);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class SegmentInfoTupleSchemeFactory implements SchemeFactory {
    public SegmentInfoTupleScheme getScheme() {
      return new SegmentInfoTupleScheme();
    }
  }

  private static class SegmentInfoTupleScheme extends TupleScheme<SegmentInfo> {

    /**
     * One presence bit, then the timestamp only when that bit is set.
     */
    @Override
    public void write(TProtocol prot, SegmentInfo struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      BitSet optionals = new BitSet();
      if (struct.isSetTimestamp()) {
        optionals.set(0);
      }
      // Width 1 here must match readBitSet(1) in read.
      oprot.writeBitSet(optionals, 1);
      if (struct.isSetTimestamp()) {
        oprot.writeI64(struct.timestamp);
      }
    }

    @Override
    public void read(TProtocol prot, SegmentInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(1);
      // With the bit clear nothing is read, and the struct keeps whatever timestamp and presence
      // it already had.
      if (incoming.get(0)) {
        struct.timestamp = iprot.readI64();
        struct.setTimestampIsSet(true);
      }
    }
  }

}
