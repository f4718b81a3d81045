package wallet.core.jni.proto;

public final class Utxo {
  private Utxo() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code Utxo.InputSelector}
   */
  public enum InputSelector
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>SelectAscending = 0;</code>
     */
    SelectAscending(0),
    /**
     * <code>SelectInOrder = 1;</code>
     */
    SelectInOrder(1),
    /**
     * <code>SelectDescending = 2;</code>
     */
    SelectDescending(2),
    /**
     * <code>UseAll = 10;</code>
     */
    UseAll(10),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>SelectAscending = 0;</code>
     */
    public static final int SelectAscending_VALUE = 0;
    /**
     * <code>SelectInOrder = 1;</code>
     */
    public static final int SelectInOrder_VALUE = 1;
    /**
     * <code>SelectDescending = 2;</code>
     */
    public static final int SelectDescending_VALUE = 2;
    /**
     * <code>UseAll = 10;</code>
     */
    public static final int UseAll_VALUE = 10;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static InputSelector valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static InputSelector forNumber(int value) {
      switch (value) {
        case 0: return SelectAscending;
        case 1: return SelectInOrder;
        case 2: return SelectDescending;
        case 10: return UseAll;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<InputSelector>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        InputSelector> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<InputSelector>() {
            public InputSelector findValueByNumber(int number) {
              return InputSelector.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return InputSelectorVerifier.INSTANCE;
    }

    public static final class InputSelectorVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new InputSelectorVerifier();
            private InputSelectorVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return InputSelector.forNumber(number) != null;
            }
          };

    private final int value;

    private InputSelector(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Utxo.InputSelector)
  }

  /**
   * Protobuf enum {@code Utxo.SigningMethod}
   */
  public enum SigningMethod
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Legacy = 0;</code>
     */
    Legacy(0),
    /**
     * <code>Segwit = 1;</code>
     */
    Segwit(1),
    /**
     * <code>TaprootAll = 2;</code>
     */
    TaprootAll(2),
    /**
     * <code>TaprootOnePrevout = 3;</code>
     */
    TaprootOnePrevout(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Legacy = 0;</code>
     */
    public static final int Legacy_VALUE = 0;
    /**
     * <code>Segwit = 1;</code>
     */
    public static final int Segwit_VALUE = 1;
    /**
     * <code>TaprootAll = 2;</code>
     */
    public static final int TaprootAll_VALUE = 2;
    /**
     * <code>TaprootOnePrevout = 3;</code>
     */
    public static final int TaprootOnePrevout_VALUE = 3;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SigningMethod valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static SigningMethod forNumber(int value) {
      switch (value) {
        case 0: return Legacy;
        case 1: return Segwit;
        case 2: return TaprootAll;
        case 3: return TaprootOnePrevout;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SigningMethod>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SigningMethod> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SigningMethod>() {
            public SigningMethod findValueByNumber(int number) {
              return SigningMethod.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SigningMethodVerifier.INSTANCE;
    }

    public static final class SigningMethodVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SigningMethodVerifier();
            private SigningMethodVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return SigningMethod.forNumber(number) != null;
            }
          };

    private final int value;

    private SigningMethod(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Utxo.SigningMethod)
  }

  /**
   * Protobuf enum {@code Utxo.SighashType}
   */
  public enum SighashType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>UseDefault = 0;</code>
     */
    UseDefault(0),
    /**
     * <code>All = 1;</code>
     */
    All(1),
    /**
     * <code>None = 2;</code>
     */
    None(2),
    /**
     * <code>Single = 3;</code>
     */
    Single(3),
    /**
     * <code>AllPlusAnyoneCanPay = 129;</code>
     */
    AllPlusAnyoneCanPay(129),
    /**
     * <code>NonePlusAnyoneCanPay = 130;</code>
     */
    NonePlusAnyoneCanPay(130),
    /**
     * <code>SinglePlusAnyoneCanPay = 131;</code>
     */
    SinglePlusAnyoneCanPay(131),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>UseDefault = 0;</code>
     */
    public static final int UseDefault_VALUE = 0;
    /**
     * <code>All = 1;</code>
     */
    public static final int All_VALUE = 1;
    /**
     * <code>None = 2;</code>
     */
    public static final int None_VALUE = 2;
    /**
     * <code>Single = 3;</code>
     */
    public static final int Single_VALUE = 3;
    /**
     * <code>AllPlusAnyoneCanPay = 129;</code>
     */
    public static final int AllPlusAnyoneCanPay_VALUE = 129;
    /**
     * <code>NonePlusAnyoneCanPay = 130;</code>
     */
    public static final int NonePlusAnyoneCanPay_VALUE = 130;
    /**
     * <code>SinglePlusAnyoneCanPay = 131;</code>
     */
    public static final int SinglePlusAnyoneCanPay_VALUE = 131;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SighashType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static SighashType forNumber(int value) {
      switch (value) {
        case 0: return UseDefault;
        case 1: return All;
        case 2: return None;
        case 3: return Single;
        case 129: return AllPlusAnyoneCanPay;
        case 130: return NonePlusAnyoneCanPay;
        case 131: return SinglePlusAnyoneCanPay;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SighashType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        SighashType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<SighashType>() {
            public SighashType findValueByNumber(int number) {
              return SighashType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return SighashTypeVerifier.INSTANCE;
    }

    public static final class SighashTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new SighashTypeVerifier();
            private SighashTypeVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return SighashType.forNumber(number) != null;
            }
          };

    private final int value;

    private SighashType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Utxo.SighashType)
  }

  /**
   * Protobuf enum {@code Utxo.Error}
   */
  public enum Error
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OK = 0;</code>
     */
    OK(0),
    /**
     * <code>Error_invalid_leaf_hash = 1;</code>
     */
    Error_invalid_leaf_hash(1),
    /**
     * <code>Error_invalid_sighash_type = 2;</code>
     */
    Error_invalid_sighash_type(2),
    /**
     * <code>Error_invalid_lock_time = 3;</code>
     */
    Error_invalid_lock_time(3),
    /**
     * <code>Error_invalid_txid = 4;</code>
     */
    Error_invalid_txid(4),
    /**
     * <code>Error_sighash_failed = 5;</code>
     */
    Error_sighash_failed(5),
    /**
     * <code>Error_missing_sighash_method = 6;</code>
     */
    Error_missing_sighash_method(6),
    /**
     * <code>Error_failed_encoding = 7;</code>
     */
    Error_failed_encoding(7),
    /**
     * <code>Error_insufficient_inputs = 8;</code>
     */
    Error_insufficient_inputs(8),
    /**
     * <code>Error_no_outputs_specified = 9;</code>
     */
    Error_no_outputs_specified(9),
    /**
     * <code>Error_missing_change_script_pubkey = 10;</code>
     */
    Error_missing_change_script_pubkey(10),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OK = 0;</code>
     */
    public static final int OK_VALUE = 0;
    /**
     * <code>Error_invalid_leaf_hash = 1;</code>
     */
    public static final int Error_invalid_leaf_hash_VALUE = 1;
    /**
     * <code>Error_invalid_sighash_type = 2;</code>
     */
    public static final int Error_invalid_sighash_type_VALUE = 2;
    /**
     * <code>Error_invalid_lock_time = 3;</code>
     */
    public static final int Error_invalid_lock_time_VALUE = 3;
    /**
     * <code>Error_invalid_txid = 4;</code>
     */
    public static final int Error_invalid_txid_VALUE = 4;
    /**
     * <code>Error_sighash_failed = 5;</code>
     */
    public static final int Error_sighash_failed_VALUE = 5;
    /**
     * <code>Error_missing_sighash_method = 6;</code>
     */
    public static final int Error_missing_sighash_method_VALUE = 6;
    /**
     * <code>Error_failed_encoding = 7;</code>
     */
    public static final int Error_failed_encoding_VALUE = 7;
    /**
     * <code>Error_insufficient_inputs = 8;</code>
     */
    public static final int Error_insufficient_inputs_VALUE = 8;
    /**
     * <code>Error_no_outputs_specified = 9;</code>
     */
    public static final int Error_no_outputs_specified_VALUE = 9;
    /**
     * <code>Error_missing_change_script_pubkey = 10;</code>
     */
    public static final int Error_missing_change_script_pubkey_VALUE = 10;


    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Error valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Error forNumber(int value) {
      switch (value) {
        case 0: return OK;
        case 1: return Error_invalid_leaf_hash;
        case 2: return Error_invalid_sighash_type;
        case 3: return Error_invalid_lock_time;
        case 4: return Error_invalid_txid;
        case 5: return Error_sighash_failed;
        case 6: return Error_missing_sighash_method;
        case 7: return Error_failed_encoding;
        case 8: return Error_insufficient_inputs;
        case 9: return Error_no_outputs_specified;
        case 10: return Error_missing_change_script_pubkey;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Error>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Error> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Error>() {
            public Error findValueByNumber(int number) {
              return Error.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ErrorVerifier.INSTANCE;
    }

    public static final class ErrorVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ErrorVerifier();
            private ErrorVerifier() {}
            @Override
            public boolean isInRange(int number) {
              return Error.forNumber(number) != null;
            }
          };

    private final int value;

    private Error(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:Utxo.Error)
  }

  /**
   * Protobuf type {@code Utxo.LockTime}
   */
  public  static final class LockTime extends
      com.google.protobuf.GeneratedMessageLite<
          LockTime, LockTime.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.LockTime)
      LockTimeOrBuilder {
    private LockTime() {
    }
    public enum VariantCase {
      BLOCKS(1),
      SECONDS(2),
      VARIANT_NOT_SET(0);
      private final int value;
      private VariantCase(int value) {
        this.value = value;
      }
      @Deprecated
      public static VariantCase valueOf(int value) {
        return forNumber(value);
      }

      public static VariantCase forNumber(int value) {
        switch (value) {
          case 1: return BLOCKS;
          case 2: return SECONDS;
          case 0: return VARIANT_NOT_SET;
          default: return null;
        }
      }
      public int getNumber() {
        return this.value;
      }
    };

    private int variantCase_ = 0;
    private java.lang.Object variant_;
    public VariantCase
    getVariantCase() {
      return VariantCase.forNumber(
          variantCase_);
    }

    private void clearVariant() {
      variantCase_ = 0;
      variant_ = null;
    }

    public static final int BLOCKS_FIELD_NUMBER = 1;
    /**
     * <code>uint32 blocks = 1;</code>
     * @return Whether the blocks field is set.
     */
    @java.lang.Override
    public boolean hasBlocks() {
      return variantCase_ == 1;
    }
    /**
     * <code>uint32 blocks = 1;</code>
     * @return The blocks.
     */
    @java.lang.Override
    public int getBlocks() {
      if (variantCase_ == 1) {
        return (int)(java.lang.Integer) variant_;
      }
      return 0;
    }
    /**
     * <code>uint32 blocks = 1;</code>
     * @param value The blocks to set.
     */
    private void setBlocks(int value) {
      variantCase_ = 1;
      variant_ = value;
    }
    /**
     * <code>uint32 blocks = 1;</code>
     */
    private void clearBlocks() {
      if (variantCase_ == 1) {
        variantCase_ = 0;
        variant_ = null;
      }
    }

    public static final int SECONDS_FIELD_NUMBER = 2;
    /**
     * <code>uint32 seconds = 2;</code>
     * @return Whether the seconds field is set.
     */
    @java.lang.Override
    public boolean hasSeconds() {
      return variantCase_ == 2;
    }
    /**
     * <code>uint32 seconds = 2;</code>
     * @return The seconds.
     */
    @java.lang.Override
    public int getSeconds() {
      if (variantCase_ == 2) {
        return (int)(java.lang.Integer) variant_;
      }
      return 0;
    }
    /**
     * <code>uint32 seconds = 2;</code>
     * @param value The seconds to set.
     */
    private void setSeconds(int value) {
      variantCase_ = 2;
      variant_ = value;
    }
    /**
     * <code>uint32 seconds = 2;</code>
     */
    private void clearSeconds() {
      if (variantCase_ == 2) {
        variantCase_ = 0;
        variant_ = null;
      }
    }

    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.LockTime parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.LockTime prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.LockTime}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.LockTime, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.LockTime)
        wallet.core.jni.proto.Utxo.LockTimeOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.LockTime.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      @java.lang.Override
      public VariantCase
          getVariantCase() {
        return instance.getVariantCase();
      }

      public Builder clearVariant() {
        copyOnWrite();
        instance.clearVariant();
        return this;
      }


      /**
       * <code>uint32 blocks = 1;</code>
       * @return Whether the blocks field is set.
       */
      @java.lang.Override
      public boolean hasBlocks() {
        return instance.hasBlocks();
      }
      /**
       * <code>uint32 blocks = 1;</code>
       * @return The blocks.
       */
      @java.lang.Override
      public int getBlocks() {
        return instance.getBlocks();
      }
      /**
       * <code>uint32 blocks = 1;</code>
       * @param value The blocks to set.
       * @return This builder for chaining.
       */
      public Builder setBlocks(int value) {
        copyOnWrite();
        instance.setBlocks(value);
        return this;
      }
      /**
       * <code>uint32 blocks = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearBlocks() {
        copyOnWrite();
        instance.clearBlocks();
        return this;
      }

      /**
       * <code>uint32 seconds = 2;</code>
       * @return Whether the seconds field is set.
       */
      @java.lang.Override
      public boolean hasSeconds() {
        return instance.hasSeconds();
      }
      /**
       * <code>uint32 seconds = 2;</code>
       * @return The seconds.
       */
      @java.lang.Override
      public int getSeconds() {
        return instance.getSeconds();
      }
      /**
       * <code>uint32 seconds = 2;</code>
       * @param value The seconds to set.
       * @return This builder for chaining.
       */
      public Builder setSeconds(int value) {
        copyOnWrite();
        instance.setSeconds(value);
        return this;
      }
      /**
       * <code>uint32 seconds = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSeconds() {
        copyOnWrite();
        instance.clearSeconds();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.LockTime)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.LockTime();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "variant_",
            "variantCase_",
          };
          java.lang.String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001>\u0000\u0002>\u0000" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.LockTime> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.LockTime.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.LockTime>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.LockTime)
    private static final wallet.core.jni.proto.Utxo.LockTime DEFAULT_INSTANCE;
    static {
      LockTime defaultInstance = new LockTime();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LockTime.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.LockTime getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<LockTime> PARSER;

    public static com.google.protobuf.Parser<LockTime> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface LockTimeOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.LockTime)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 blocks = 1;</code>
     * @return Whether the blocks field is set.
     */
    boolean hasBlocks();
    /**
     * <code>uint32 blocks = 1;</code>
     * @return The blocks.
     */
    int getBlocks();

    /**
     * <code>uint32 seconds = 2;</code>
     * @return Whether the seconds field is set.
     */
    boolean hasSeconds();
    /**
     * <code>uint32 seconds = 2;</code>
     * @return The seconds.
     */
    int getSeconds();

    wallet.core.jni.proto.Utxo.LockTime.VariantCase getVariantCase();
  }
  /**
   * Protobuf type {@code Utxo.TxIn}
   */
  public  static final class TxIn extends
      com.google.protobuf.GeneratedMessageLite<
          TxIn, TxIn.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.TxIn)
      TxInOrBuilder {
    private TxIn() {
      txid_ = com.google.protobuf.ByteString.EMPTY;
      scriptPubkey_ = com.google.protobuf.ByteString.EMPTY;
      leafHash_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int TXID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString txid_;
    /**
     * <code>bytes txid = 1;</code>
     * @return The txid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTxid() {
      return txid_;
    }
    /**
     * <code>bytes txid = 1;</code>
     * @param value The txid to set.
     */
    private void setTxid(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  txid_ = value;
    }
    /**
     * <code>bytes txid = 1;</code>
     */
    private void clearTxid() {

      txid_ = getDefaultInstance().getTxid();
    }

    public static final int VOUT_FIELD_NUMBER = 2;
    private int vout_;
    /**
     * <code>uint32 vout = 2;</code>
     * @return The vout.
     */
    @java.lang.Override
    public int getVout() {
      return vout_;
    }
    /**
     * <code>uint32 vout = 2;</code>
     * @param value The vout to set.
     */
    private void setVout(int value) {

      vout_ = value;
    }
    /**
     * <code>uint32 vout = 2;</code>
     */
    private void clearVout() {

      vout_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private long value_;
    /**
     * <code>uint64 value = 3;</code>
     * @return The value.
     */
    @java.lang.Override
    public long getValue() {
      return value_;
    }
    /**
     * <code>uint64 value = 3;</code>
     * @param value The value to set.
     */
    private void setValue(long value) {

      value_ = value;
    }
    /**
     * <code>uint64 value = 3;</code>
     */
    private void clearValue() {

      value_ = 0L;
    }

    public static final int SEQUENCE_FIELD_NUMBER = 4;
    private int sequence_;
    /**
     * <code>uint32 sequence = 4;</code>
     * @return The sequence.
     */
    @java.lang.Override
    public int getSequence() {
      return sequence_;
    }
    /**
     * <code>uint32 sequence = 4;</code>
     * @param value The sequence to set.
     */
    private void setSequence(int value) {

      sequence_ = value;
    }
    /**
     * <code>uint32 sequence = 4;</code>
     */
    private void clearSequence() {

      sequence_ = 0;
    }

    public static final int SCRIPT_PUBKEY_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString scriptPubkey_;
    /**
     * <code>bytes script_pubkey = 7;</code>
     * @return The scriptPubkey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getScriptPubkey() {
      return scriptPubkey_;
    }
    /**
     * <code>bytes script_pubkey = 7;</code>
     * @param value The scriptPubkey to set.
     */
    private void setScriptPubkey(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  scriptPubkey_ = value;
    }
    /**
     * <code>bytes script_pubkey = 7;</code>
     */
    private void clearScriptPubkey() {

      scriptPubkey_ = getDefaultInstance().getScriptPubkey();
    }

    public static final int SIGHASH_TYPE_FIELD_NUMBER = 8;
    private int sighashType_;
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @return The enum numeric value on the wire for sighashType.
     */
    @java.lang.Override
    public int getSighashTypeValue() {
      return sighashType_;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @return The sighashType.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.SighashType getSighashType() {
      wallet.core.jni.proto.Utxo.SighashType result = wallet.core.jni.proto.Utxo.SighashType.forNumber(sighashType_);
      return result == null ? wallet.core.jni.proto.Utxo.SighashType.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @param value The enum numeric value on the wire for sighashType to set.
     */
    private void setSighashTypeValue(int value) {
        sighashType_ = value;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @param value The sighashType to set.
     */
    private void setSighashType(wallet.core.jni.proto.Utxo.SighashType value) {
      sighashType_ = value.getNumber();
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     */
    private void clearSighashType() {

      sighashType_ = 0;
    }

    public static final int SIGNING_METHOD_FIELD_NUMBER = 9;
    private int signingMethod_;
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @return The enum numeric value on the wire for signingMethod.
     */
    @java.lang.Override
    public int getSigningMethodValue() {
      return signingMethod_;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @return The signingMethod.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod() {
      wallet.core.jni.proto.Utxo.SigningMethod result = wallet.core.jni.proto.Utxo.SigningMethod.forNumber(signingMethod_);
      return result == null ? wallet.core.jni.proto.Utxo.SigningMethod.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @param value The enum numeric value on the wire for signingMethod to set.
     */
    private void setSigningMethodValue(int value) {
        signingMethod_ = value;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @param value The signingMethod to set.
     */
    private void setSigningMethod(wallet.core.jni.proto.Utxo.SigningMethod value) {
      signingMethod_ = value.getNumber();
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     */
    private void clearSigningMethod() {

      signingMethod_ = 0;
    }

    public static final int WEIGHT_ESTIMATE_FIELD_NUMBER = 10;
    private long weightEstimate_;
    /**
     * <code>uint64 weight_estimate = 10;</code>
     * @return The weightEstimate.
     */
    @java.lang.Override
    public long getWeightEstimate() {
      return weightEstimate_;
    }
    /**
     * <code>uint64 weight_estimate = 10;</code>
     * @param value The weightEstimate to set.
     */
    private void setWeightEstimate(long value) {

      weightEstimate_ = value;
    }
    /**
     * <code>uint64 weight_estimate = 10;</code>
     */
    private void clearWeightEstimate() {

      weightEstimate_ = 0L;
    }

    public static final int LEAF_HASH_FIELD_NUMBER = 11;
    private com.google.protobuf.ByteString leafHash_;
    /**
     * <code>bytes leaf_hash = 11;</code>
     * @return The leafHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getLeafHash() {
      return leafHash_;
    }
    /**
     * <code>bytes leaf_hash = 11;</code>
     * @param value The leafHash to set.
     */
    private void setLeafHash(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  leafHash_ = value;
    }
    /**
     * <code>bytes leaf_hash = 11;</code>
     */
    private void clearLeafHash() {

      leafHash_ = getDefaultInstance().getLeafHash();
    }

    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxIn parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.TxIn prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.TxIn}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.TxIn, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.TxIn)
        wallet.core.jni.proto.Utxo.TxInOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.TxIn.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes txid = 1;</code>
       * @return The txid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getTxid() {
        return instance.getTxid();
      }
      /**
       * <code>bytes txid = 1;</code>
       * @param value The txid to set.
       * @return This builder for chaining.
       */
      public Builder setTxid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTxid(value);
        return this;
      }
      /**
       * <code>bytes txid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTxid() {
        copyOnWrite();
        instance.clearTxid();
        return this;
      }

      /**
       * <code>uint32 vout = 2;</code>
       * @return The vout.
       */
      @java.lang.Override
      public int getVout() {
        return instance.getVout();
      }
      /**
       * <code>uint32 vout = 2;</code>
       * @param value The vout to set.
       * @return This builder for chaining.
       */
      public Builder setVout(int value) {
        copyOnWrite();
        instance.setVout(value);
        return this;
      }
      /**
       * <code>uint32 vout = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVout() {
        copyOnWrite();
        instance.clearVout();
        return this;
      }

      /**
       * <code>uint64 value = 3;</code>
       * @return The value.
       */
      @java.lang.Override
      public long getValue() {
        return instance.getValue();
      }
      /**
       * <code>uint64 value = 3;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(long value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>uint64 value = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

      /**
       * <code>uint32 sequence = 4;</code>
       * @return The sequence.
       */
      @java.lang.Override
      public int getSequence() {
        return instance.getSequence();
      }
      /**
       * <code>uint32 sequence = 4;</code>
       * @param value The sequence to set.
       * @return This builder for chaining.
       */
      public Builder setSequence(int value) {
        copyOnWrite();
        instance.setSequence(value);
        return this;
      }
      /**
       * <code>uint32 sequence = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSequence() {
        copyOnWrite();
        instance.clearSequence();
        return this;
      }

      /**
       * <code>bytes script_pubkey = 7;</code>
       * @return The scriptPubkey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getScriptPubkey() {
        return instance.getScriptPubkey();
      }
      /**
       * <code>bytes script_pubkey = 7;</code>
       * @param value The scriptPubkey to set.
       * @return This builder for chaining.
       */
      public Builder setScriptPubkey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setScriptPubkey(value);
        return this;
      }
      /**
       * <code>bytes script_pubkey = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearScriptPubkey() {
        copyOnWrite();
        instance.clearScriptPubkey();
        return this;
      }

      /**
       * <code>.Utxo.SighashType sighash_type = 8;</code>
       * @return The enum numeric value on the wire for sighashType.
       */
      @java.lang.Override
      public int getSighashTypeValue() {
        return instance.getSighashTypeValue();
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 8;</code>
       * @param value The enum numeric value on the wire for sighashType to set.
       * @return This builder for chaining.
       */
      public Builder setSighashTypeValue(int value) {
        copyOnWrite();
        instance.setSighashTypeValue(value);
        return this;
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 8;</code>
       * @return The sighashType.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.SighashType getSighashType() {
        return instance.getSighashType();
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 8;</code>
       * @param value The sighashType to set.
       * @return This builder for chaining.
       */
      public Builder setSighashType(wallet.core.jni.proto.Utxo.SighashType value) {
        copyOnWrite();
        instance.setSighashType(value);
        return this;
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearSighashType() {
        copyOnWrite();
        instance.clearSighashType();
        return this;
      }

      /**
       * <code>.Utxo.SigningMethod signing_method = 9;</code>
       * @return The enum numeric value on the wire for signingMethod.
       */
      @java.lang.Override
      public int getSigningMethodValue() {
        return instance.getSigningMethodValue();
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 9;</code>
       * @param value The enum numeric value on the wire for signingMethod to set.
       * @return This builder for chaining.
       */
      public Builder setSigningMethodValue(int value) {
        copyOnWrite();
        instance.setSigningMethodValue(value);
        return this;
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 9;</code>
       * @return The signingMethod.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod() {
        return instance.getSigningMethod();
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 9;</code>
       * @param value The signingMethod to set.
       * @return This builder for chaining.
       */
      public Builder setSigningMethod(wallet.core.jni.proto.Utxo.SigningMethod value) {
        copyOnWrite();
        instance.setSigningMethod(value);
        return this;
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearSigningMethod() {
        copyOnWrite();
        instance.clearSigningMethod();
        return this;
      }

      /**
       * <code>uint64 weight_estimate = 10;</code>
       * @return The weightEstimate.
       */
      @java.lang.Override
      public long getWeightEstimate() {
        return instance.getWeightEstimate();
      }
      /**
       * <code>uint64 weight_estimate = 10;</code>
       * @param value The weightEstimate to set.
       * @return This builder for chaining.
       */
      public Builder setWeightEstimate(long value) {
        copyOnWrite();
        instance.setWeightEstimate(value);
        return this;
      }
      /**
       * <code>uint64 weight_estimate = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeightEstimate() {
        copyOnWrite();
        instance.clearWeightEstimate();
        return this;
      }

      /**
       * <code>bytes leaf_hash = 11;</code>
       * @return The leafHash.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getLeafHash() {
        return instance.getLeafHash();
      }
      /**
       * <code>bytes leaf_hash = 11;</code>
       * @param value The leafHash to set.
       * @return This builder for chaining.
       */
      public Builder setLeafHash(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLeafHash(value);
        return this;
      }
      /**
       * <code>bytes leaf_hash = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearLeafHash() {
        copyOnWrite();
        instance.clearLeafHash();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.TxIn)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.TxIn();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "txid_",
            "vout_",
            "value_",
            "sequence_",
            "scriptPubkey_",
            "sighashType_",
            "signingMethod_",
            "weightEstimate_",
            "leafHash_",
          };
          java.lang.String info =
              "\u0000\t\u0000\u0000\u0001\u000b\t\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u0003" +
              "\u0004\u000b\u0007\n\b\f\t\f\n\u0003\u000b\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.TxIn> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.TxIn.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.TxIn>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.TxIn)
    private static final wallet.core.jni.proto.Utxo.TxIn DEFAULT_INSTANCE;
    static {
      TxIn defaultInstance = new TxIn();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TxIn.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.TxIn getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TxIn> PARSER;

    public static com.google.protobuf.Parser<TxIn> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TxInOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.TxIn)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes txid = 1;</code>
     * @return The txid.
     */
    com.google.protobuf.ByteString getTxid();

    /**
     * <code>uint32 vout = 2;</code>
     * @return The vout.
     */
    int getVout();

    /**
     * <code>uint64 value = 3;</code>
     * @return The value.
     */
    long getValue();

    /**
     * <code>uint32 sequence = 4;</code>
     * @return The sequence.
     */
    int getSequence();

    /**
     * <code>bytes script_pubkey = 7;</code>
     * @return The scriptPubkey.
     */
    com.google.protobuf.ByteString getScriptPubkey();

    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @return The enum numeric value on the wire for sighashType.
     */
    int getSighashTypeValue();
    /**
     * <code>.Utxo.SighashType sighash_type = 8;</code>
     * @return The sighashType.
     */
    wallet.core.jni.proto.Utxo.SighashType getSighashType();

    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @return The enum numeric value on the wire for signingMethod.
     */
    int getSigningMethodValue();
    /**
     * <code>.Utxo.SigningMethod signing_method = 9;</code>
     * @return The signingMethod.
     */
    wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod();

    /**
     * <code>uint64 weight_estimate = 10;</code>
     * @return The weightEstimate.
     */
    long getWeightEstimate();

    /**
     * <code>bytes leaf_hash = 11;</code>
     * @return The leafHash.
     */
    com.google.protobuf.ByteString getLeafHash();
  }
  /**
   * Protobuf type {@code Utxo.TxOut}
   */
  public  static final class TxOut extends
      com.google.protobuf.GeneratedMessageLite<
          TxOut, TxOut.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.TxOut)
      TxOutOrBuilder {
    private TxOut() {
      scriptPubkey_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int VALUE_FIELD_NUMBER = 1;
    private long value_;
    /**
     * <code>uint64 value = 1;</code>
     * @return The value.
     */
    @java.lang.Override
    public long getValue() {
      return value_;
    }
    /**
     * <code>uint64 value = 1;</code>
     * @param value The value to set.
     */
    private void setValue(long value) {

      value_ = value;
    }
    /**
     * <code>uint64 value = 1;</code>
     */
    private void clearValue() {

      value_ = 0L;
    }

    public static final int SCRIPT_PUBKEY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString scriptPubkey_;
    /**
     * <code>bytes script_pubkey = 2;</code>
     * @return The scriptPubkey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getScriptPubkey() {
      return scriptPubkey_;
    }
    /**
     * <code>bytes script_pubkey = 2;</code>
     * @param value The scriptPubkey to set.
     */
    private void setScriptPubkey(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  scriptPubkey_ = value;
    }
    /**
     * <code>bytes script_pubkey = 2;</code>
     */
    private void clearScriptPubkey() {

      scriptPubkey_ = getDefaultInstance().getScriptPubkey();
    }

    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxOut parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.TxOut prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.TxOut}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.TxOut, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.TxOut)
        wallet.core.jni.proto.Utxo.TxOutOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.TxOut.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint64 value = 1;</code>
       * @return The value.
       */
      @java.lang.Override
      public long getValue() {
        return instance.getValue();
      }
      /**
       * <code>uint64 value = 1;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(long value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>uint64 value = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

      /**
       * <code>bytes script_pubkey = 2;</code>
       * @return The scriptPubkey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getScriptPubkey() {
        return instance.getScriptPubkey();
      }
      /**
       * <code>bytes script_pubkey = 2;</code>
       * @param value The scriptPubkey to set.
       * @return This builder for chaining.
       */
      public Builder setScriptPubkey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setScriptPubkey(value);
        return this;
      }
      /**
       * <code>bytes script_pubkey = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearScriptPubkey() {
        copyOnWrite();
        instance.clearScriptPubkey();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.TxOut)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.TxOut();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "value_",
            "scriptPubkey_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.TxOut> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.TxOut.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.TxOut>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.TxOut)
    private static final wallet.core.jni.proto.Utxo.TxOut DEFAULT_INSTANCE;
    static {
      TxOut defaultInstance = new TxOut();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TxOut.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.TxOut getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TxOut> PARSER;

    public static com.google.protobuf.Parser<TxOut> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TxOutOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.TxOut)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint64 value = 1;</code>
     * @return The value.
     */
    long getValue();

    /**
     * <code>bytes script_pubkey = 2;</code>
     * @return The scriptPubkey.
     */
    com.google.protobuf.ByteString getScriptPubkey();
  }
  /**
   * Protobuf type {@code Utxo.TxInClaim}
   */
  public  static final class TxInClaim extends
      com.google.protobuf.GeneratedMessageLite<
          TxInClaim, TxInClaim.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.TxInClaim)
      TxInClaimOrBuilder {
    private TxInClaim() {
      txid_ = com.google.protobuf.ByteString.EMPTY;
      scriptSig_ = com.google.protobuf.ByteString.EMPTY;
      witnessItems_ = emptyProtobufList();
    }
    public static final int TXID_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString txid_;
    /**
     * <code>bytes txid = 1;</code>
     * @return The txid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTxid() {
      return txid_;
    }
    /**
     * <code>bytes txid = 1;</code>
     * @param value The txid to set.
     */
    private void setTxid(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  txid_ = value;
    }
    /**
     * <code>bytes txid = 1;</code>
     */
    private void clearTxid() {

      txid_ = getDefaultInstance().getTxid();
    }

    public static final int VOUT_FIELD_NUMBER = 2;
    private int vout_;
    /**
     * <code>uint32 vout = 2;</code>
     * @return The vout.
     */
    @java.lang.Override
    public int getVout() {
      return vout_;
    }
    /**
     * <code>uint32 vout = 2;</code>
     * @param value The vout to set.
     */
    private void setVout(int value) {

      vout_ = value;
    }
    /**
     * <code>uint32 vout = 2;</code>
     */
    private void clearVout() {

      vout_ = 0;
    }

    public static final int VALUE_FIELD_NUMBER = 3;
    private long value_;
    /**
     * <code>uint64 value = 3;</code>
     * @return The value.
     */
    @java.lang.Override
    public long getValue() {
      return value_;
    }
    /**
     * <code>uint64 value = 3;</code>
     * @param value The value to set.
     */
    private void setValue(long value) {

      value_ = value;
    }
    /**
     * <code>uint64 value = 3;</code>
     */
    private void clearValue() {

      value_ = 0L;
    }

    public static final int SEQUENCE_FIELD_NUMBER = 4;
    private int sequence_;
    /**
     * <code>uint32 sequence = 4;</code>
     * @return The sequence.
     */
    @java.lang.Override
    public int getSequence() {
      return sequence_;
    }
    /**
     * <code>uint32 sequence = 4;</code>
     * @param value The sequence to set.
     */
    private void setSequence(int value) {

      sequence_ = value;
    }
    /**
     * <code>uint32 sequence = 4;</code>
     */
    private void clearSequence() {

      sequence_ = 0;
    }

    public static final int SCRIPT_SIG_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString scriptSig_;
    /**
     * <code>bytes script_sig = 5;</code>
     * @return The scriptSig.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getScriptSig() {
      return scriptSig_;
    }
    /**
     * <code>bytes script_sig = 5;</code>
     * @param value The scriptSig to set.
     */
    private void setScriptSig(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  scriptSig_ = value;
    }
    /**
     * <code>bytes script_sig = 5;</code>
     */
    private void clearScriptSig() {

      scriptSig_ = getDefaultInstance().getScriptSig();
    }

    public static final int WITNESS_ITEMS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> witnessItems_;
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @return A list containing the witnessItems.
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.ByteString>
        getWitnessItemsList() {
      return witnessItems_;
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @return The count of witnessItems.
     */
    @java.lang.Override
    public int getWitnessItemsCount() {
      return witnessItems_.size();
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @param index The index of the element to return.
     * @return The witnessItems at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getWitnessItems(int index) {
      return witnessItems_.get(index);
    }
    private void ensureWitnessItemsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> tmp = witnessItems_;
      if (!tmp.isModifiable()) {
        witnessItems_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @param index The index to set the value at.
     * @param value The witnessItems to set.
     */
    private void setWitnessItems(
        int index, com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureWitnessItemsIsMutable();
      witnessItems_.set(index, value);
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @param value The witnessItems to add.
     */
    private void addWitnessItems(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  ensureWitnessItemsIsMutable();
      witnessItems_.add(value);
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @param values The witnessItems to add.
     */
    private void addAllWitnessItems(
        java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
      ensureWitnessItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, witnessItems_);
    }
    /**
     * <code>repeated bytes witness_items = 6;</code>
     */
    private void clearWitnessItems() {
      witnessItems_ = emptyProtobufList();
    }

    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.TxInClaim parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.TxInClaim prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.TxInClaim}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.TxInClaim, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.TxInClaim)
        wallet.core.jni.proto.Utxo.TxInClaimOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.TxInClaim.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes txid = 1;</code>
       * @return The txid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getTxid() {
        return instance.getTxid();
      }
      /**
       * <code>bytes txid = 1;</code>
       * @param value The txid to set.
       * @return This builder for chaining.
       */
      public Builder setTxid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTxid(value);
        return this;
      }
      /**
       * <code>bytes txid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTxid() {
        copyOnWrite();
        instance.clearTxid();
        return this;
      }

      /**
       * <code>uint32 vout = 2;</code>
       * @return The vout.
       */
      @java.lang.Override
      public int getVout() {
        return instance.getVout();
      }
      /**
       * <code>uint32 vout = 2;</code>
       * @param value The vout to set.
       * @return This builder for chaining.
       */
      public Builder setVout(int value) {
        copyOnWrite();
        instance.setVout(value);
        return this;
      }
      /**
       * <code>uint32 vout = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVout() {
        copyOnWrite();
        instance.clearVout();
        return this;
      }

      /**
       * <code>uint64 value = 3;</code>
       * @return The value.
       */
      @java.lang.Override
      public long getValue() {
        return instance.getValue();
      }
      /**
       * <code>uint64 value = 3;</code>
       * @param value The value to set.
       * @return This builder for chaining.
       */
      public Builder setValue(long value) {
        copyOnWrite();
        instance.setValue(value);
        return this;
      }
      /**
       * <code>uint64 value = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearValue() {
        copyOnWrite();
        instance.clearValue();
        return this;
      }

      /**
       * <code>uint32 sequence = 4;</code>
       * @return The sequence.
       */
      @java.lang.Override
      public int getSequence() {
        return instance.getSequence();
      }
      /**
       * <code>uint32 sequence = 4;</code>
       * @param value The sequence to set.
       * @return This builder for chaining.
       */
      public Builder setSequence(int value) {
        copyOnWrite();
        instance.setSequence(value);
        return this;
      }
      /**
       * <code>uint32 sequence = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSequence() {
        copyOnWrite();
        instance.clearSequence();
        return this;
      }

      /**
       * <code>bytes script_sig = 5;</code>
       * @return The scriptSig.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getScriptSig() {
        return instance.getScriptSig();
      }
      /**
       * <code>bytes script_sig = 5;</code>
       * @param value The scriptSig to set.
       * @return This builder for chaining.
       */
      public Builder setScriptSig(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setScriptSig(value);
        return this;
      }
      /**
       * <code>bytes script_sig = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearScriptSig() {
        copyOnWrite();
        instance.clearScriptSig();
        return this;
      }

      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @return A list containing the witnessItems.
       */
      @java.lang.Override
      public java.util.List<com.google.protobuf.ByteString>
          getWitnessItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getWitnessItemsList());
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @return The count of witnessItems.
       */
      @java.lang.Override
      public int getWitnessItemsCount() {
        return instance.getWitnessItemsCount();
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @param index The index of the element to return.
       * @return The witnessItems at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getWitnessItems(int index) {
        return instance.getWitnessItems(index);
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @param index The index to set the value at.
       * @param value The witnessItems to set.
       * @return This builder for chaining.
       */
      public Builder setWitnessItems(
          int index, com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWitnessItems(index, value);
        return this;
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @param value The witnessItems to add.
       * @return This builder for chaining.
       */
      public Builder addWitnessItems(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addWitnessItems(value);
        return this;
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @param values The witnessItems to add.
       * @return This builder for chaining.
       */
      public Builder addAllWitnessItems(
          java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
        copyOnWrite();
        instance.addAllWitnessItems(values);
        return this;
      }
      /**
       * <code>repeated bytes witness_items = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWitnessItems() {
        copyOnWrite();
        instance.clearWitnessItems();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.TxInClaim)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.TxInClaim();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "txid_",
            "vout_",
            "value_",
            "sequence_",
            "scriptSig_",
            "witnessItems_",
          };
          java.lang.String info =
              "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\n\u0002\u000b\u0003" +
              "\u0003\u0004\u000b\u0005\n\u0006\u001c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.TxInClaim> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.TxInClaim.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.TxInClaim>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.TxInClaim)
    private static final wallet.core.jni.proto.Utxo.TxInClaim DEFAULT_INSTANCE;
    static {
      TxInClaim defaultInstance = new TxInClaim();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        TxInClaim.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.TxInClaim getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TxInClaim> PARSER;

    public static com.google.protobuf.Parser<TxInClaim> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface TxInClaimOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.TxInClaim)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes txid = 1;</code>
     * @return The txid.
     */
    com.google.protobuf.ByteString getTxid();

    /**
     * <code>uint32 vout = 2;</code>
     * @return The vout.
     */
    int getVout();

    /**
     * <code>uint64 value = 3;</code>
     * @return The value.
     */
    long getValue();

    /**
     * <code>uint32 sequence = 4;</code>
     * @return The sequence.
     */
    int getSequence();

    /**
     * <code>bytes script_sig = 5;</code>
     * @return The scriptSig.
     */
    com.google.protobuf.ByteString getScriptSig();

    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @return A list containing the witnessItems.
     */
    java.util.List<com.google.protobuf.ByteString> getWitnessItemsList();
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @return The count of witnessItems.
     */
    int getWitnessItemsCount();
    /**
     * <code>repeated bytes witness_items = 6;</code>
     * @param index The index of the element to return.
     * @return The witnessItems at the given index.
     */
    com.google.protobuf.ByteString getWitnessItems(int index);
  }
  /**
   * Protobuf type {@code Utxo.PreSerialization}
   */
  public  static final class PreSerialization extends
      com.google.protobuf.GeneratedMessageLite<
          PreSerialization, PreSerialization.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.PreSerialization)
      PreSerializationOrBuilder {
    private PreSerialization() {
      inputs_ = emptyProtobufList();
      outputs_ = emptyProtobufList();
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>int32 version = 1;</code>
     * @param value The version to set.
     */
    private void setVersion(int value) {

      version_ = value;
    }
    /**
     * <code>int32 version = 1;</code>
     */
    private void clearVersion() {

      version_ = 0;
    }

    public static final int LOCK_TIME_FIELD_NUMBER = 2;
    private wallet.core.jni.proto.Utxo.LockTime lockTime_;
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    @java.lang.Override
    public boolean hasLockTime() {
      return lockTime_ != null;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.LockTime getLockTime() {
      return lockTime_ == null ? wallet.core.jni.proto.Utxo.LockTime.getDefaultInstance() : lockTime_;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void setLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
      value.getClass();
  lockTime_ = value;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void mergeLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
      value.getClass();
  if (lockTime_ != null &&
        lockTime_ != wallet.core.jni.proto.Utxo.LockTime.getDefaultInstance()) {
      lockTime_ =
        wallet.core.jni.proto.Utxo.LockTime.newBuilder(lockTime_).mergeFrom(value).buildPartial();
    } else {
      lockTime_ = value;
    }

    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void clearLockTime() {  lockTime_ = null;
    }

    public static final int INPUTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxInClaim> inputs_;
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxInClaim> getInputsList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxInClaimOrBuilder>
        getInputsOrBuilderList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    @java.lang.Override
    public int getInputsCount() {
      return inputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxInClaim getInputs(int index) {
      return inputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    public wallet.core.jni.proto.Utxo.TxInClaimOrBuilder getInputsOrBuilder(
        int index) {
      return inputs_.get(index);
    }
    private void ensureInputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxInClaim> tmp = inputs_;
      if (!tmp.isModifiable()) {
        inputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void setInputs(
        int index, wallet.core.jni.proto.Utxo.TxInClaim value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void addInputs(wallet.core.jni.proto.Utxo.TxInClaim value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void addInputs(
        int index, wallet.core.jni.proto.Utxo.TxInClaim value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void addAllInputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxInClaim> values) {
      ensureInputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputs_);
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void clearInputs() {
      inputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    private void removeInputs(int index) {
      ensureInputsIsMutable();
      inputs_.remove(index);
    }

    public static final int OUTPUTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> outputs_;
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxOutOrBuilder>
        getOutputsOrBuilderList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public int getOutputsCount() {
      return outputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
      return outputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    public wallet.core.jni.proto.Utxo.TxOutOrBuilder getOutputsOrBuilder(
        int index) {
      return outputs_.get(index);
    }
    private void ensureOutputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> tmp = outputs_;
      if (!tmp.isModifiable()) {
        outputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void setOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addAllOutputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
      ensureOutputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputs_);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void clearOutputs() {
      outputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void removeOutputs(int index) {
      ensureOutputsIsMutable();
      outputs_.remove(index);
    }

    public static final int WEIGHT_BASE_FIELD_NUMBER = 5;
    private long weightBase_;
    /**
     * <code>uint64 weight_base = 5;</code>
     * @return The weightBase.
     */
    @java.lang.Override
    public long getWeightBase() {
      return weightBase_;
    }
    /**
     * <code>uint64 weight_base = 5;</code>
     * @param value The weightBase to set.
     */
    private void setWeightBase(long value) {

      weightBase_ = value;
    }
    /**
     * <code>uint64 weight_base = 5;</code>
     */
    private void clearWeightBase() {

      weightBase_ = 0L;
    }

    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSerialization parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.PreSerialization prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.PreSerialization}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.PreSerialization, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.PreSerialization)
        wallet.core.jni.proto.Utxo.PreSerializationOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.PreSerialization.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 version = 1;</code>
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int32 version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int32 version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      @java.lang.Override
      public boolean hasLockTime() {
        return instance.hasLockTime();
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.LockTime getLockTime() {
        return instance.getLockTime();
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder setLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
        copyOnWrite();
        instance.setLockTime(value);
        return this;
        }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder setLockTime(
          wallet.core.jni.proto.Utxo.LockTime.Builder builderForValue) {
        copyOnWrite();
        instance.setLockTime(builderForValue.build());
        return this;
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder mergeLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
        copyOnWrite();
        instance.mergeLockTime(value);
        return this;
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder clearLockTime() {  copyOnWrite();
        instance.clearLockTime();
        return this;
      }

      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxInClaim> getInputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputsList());
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      @java.lang.Override
      public int getInputsCount() {
        return instance.getInputsCount();
      }/**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxInClaim getInputs(int index) {
        return instance.getInputs(index);
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxInClaim value) {
        copyOnWrite();
        instance.setInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxInClaim.Builder builderForValue) {
        copyOnWrite();
        instance.setInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder addInputs(wallet.core.jni.proto.Utxo.TxInClaim value) {
        copyOnWrite();
        instance.addInputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxInClaim value) {
        copyOnWrite();
        instance.addInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder addInputs(
          wallet.core.jni.proto.Utxo.TxInClaim.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxInClaim.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder addAllInputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxInClaim> values) {
        copyOnWrite();
        instance.addAllInputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
       */
      public Builder removeInputs(int index) {
        copyOnWrite();
        instance.removeInputs(index);
        return this;
      }

      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOutputsList());
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public int getOutputsCount() {
        return instance.getOutputsCount();
      }/**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
        return instance.getOutputs(index);
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.setOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addAllOutputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
        copyOnWrite();
        instance.addAllOutputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder clearOutputs() {
        copyOnWrite();
        instance.clearOutputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder removeOutputs(int index) {
        copyOnWrite();
        instance.removeOutputs(index);
        return this;
      }

      /**
       * <code>uint64 weight_base = 5;</code>
       * @return The weightBase.
       */
      @java.lang.Override
      public long getWeightBase() {
        return instance.getWeightBase();
      }
      /**
       * <code>uint64 weight_base = 5;</code>
       * @param value The weightBase to set.
       * @return This builder for chaining.
       */
      public Builder setWeightBase(long value) {
        copyOnWrite();
        instance.setWeightBase(value);
        return this;
      }
      /**
       * <code>uint64 weight_base = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeightBase() {
        copyOnWrite();
        instance.clearWeightBase();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.PreSerialization)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.PreSerialization();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "version_",
            "lockTime_",
            "inputs_",
            wallet.core.jni.proto.Utxo.TxInClaim.class,
            "outputs_",
            wallet.core.jni.proto.Utxo.TxOut.class,
            "weightBase_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0002\u0000\u0001\u0004\u0002\t\u0003" +
              "\u001b\u0004\u001b\u0005\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.PreSerialization> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.PreSerialization.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.PreSerialization>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.PreSerialization)
    private static final wallet.core.jni.proto.Utxo.PreSerialization DEFAULT_INSTANCE;
    static {
      PreSerialization defaultInstance = new PreSerialization();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PreSerialization.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.PreSerialization getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PreSerialization> PARSER;

    public static com.google.protobuf.Parser<PreSerialization> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PreSerializationOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.PreSerialization)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    boolean hasLockTime();
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    wallet.core.jni.proto.Utxo.LockTime getLockTime();

    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxInClaim> 
        getInputsList();
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    wallet.core.jni.proto.Utxo.TxInClaim getInputs(int index);
    /**
     * <code>repeated .Utxo.TxInClaim inputs = 3;</code>
     */
    int getInputsCount();

    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxOut> 
        getOutputsList();
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    wallet.core.jni.proto.Utxo.TxOut getOutputs(int index);
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    int getOutputsCount();

    /**
     * <code>uint64 weight_base = 5;</code>
     * @return The weightBase.
     */
    long getWeightBase();
  }
  /**
   * Protobuf type {@code Utxo.PreSigningOutput}
   */
  public  static final class PreSigningOutput extends
      com.google.protobuf.GeneratedMessageLite<
          PreSigningOutput, PreSigningOutput.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.PreSigningOutput)
      PreSigningOutputOrBuilder {
    private PreSigningOutput() {
      txid_ = com.google.protobuf.ByteString.EMPTY;
      sighashes_ = emptyProtobufList();
      inputs_ = emptyProtobufList();
      outputs_ = emptyProtobufList();
    }
    public static final int ERROR_FIELD_NUMBER = 1;
    private int error_;
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The enum numeric value on the wire for error.
     */
    @java.lang.Override
    public int getErrorValue() {
      return error_;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The error.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.Error getError() {
      wallet.core.jni.proto.Utxo.Error result = wallet.core.jni.proto.Utxo.Error.forNumber(error_);
      return result == null ? wallet.core.jni.proto.Utxo.Error.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @param value The enum numeric value on the wire for error to set.
     */
    private void setErrorValue(int value) {
        error_ = value;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @param value The error to set.
     */
    private void setError(wallet.core.jni.proto.Utxo.Error value) {
      error_ = value.getNumber();
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     */
    private void clearError() {

      error_ = 0;
    }

    public static final int TXID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString txid_;
    /**
     * <code>bytes txid = 2;</code>
     * @return The txid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTxid() {
      return txid_;
    }
    /**
     * <code>bytes txid = 2;</code>
     * @param value The txid to set.
     */
    private void setTxid(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  txid_ = value;
    }
    /**
     * <code>bytes txid = 2;</code>
     */
    private void clearTxid() {

      txid_ = getDefaultInstance().getTxid();
    }

    public static final int SIGHASHES_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.Sighash> sighashes_;
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.Sighash> getSighashesList() {
      return sighashes_;
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.SighashOrBuilder>
        getSighashesOrBuilderList() {
      return sighashes_;
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    @java.lang.Override
    public int getSighashesCount() {
      return sighashes_.size();
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.Sighash getSighashes(int index) {
      return sighashes_.get(index);
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    public wallet.core.jni.proto.Utxo.SighashOrBuilder getSighashesOrBuilder(
        int index) {
      return sighashes_.get(index);
    }
    private void ensureSighashesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.Sighash> tmp = sighashes_;
      if (!tmp.isModifiable()) {
        sighashes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void setSighashes(
        int index, wallet.core.jni.proto.Utxo.Sighash value) {
      value.getClass();
  ensureSighashesIsMutable();
      sighashes_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void addSighashes(wallet.core.jni.proto.Utxo.Sighash value) {
      value.getClass();
  ensureSighashesIsMutable();
      sighashes_.add(value);
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void addSighashes(
        int index, wallet.core.jni.proto.Utxo.Sighash value) {
      value.getClass();
  ensureSighashesIsMutable();
      sighashes_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void addAllSighashes(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.Sighash> values) {
      ensureSighashesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, sighashes_);
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void clearSighashes() {
      sighashes_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    private void removeSighashes(int index) {
      ensureSighashesIsMutable();
      sighashes_.remove(index);
    }

    public static final int INPUTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxIn> inputs_;
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxIn> getInputsList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxInOrBuilder>
        getInputsOrBuilderList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    @java.lang.Override
    public int getInputsCount() {
      return inputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxIn getInputs(int index) {
      return inputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    public wallet.core.jni.proto.Utxo.TxInOrBuilder getInputsOrBuilder(
        int index) {
      return inputs_.get(index);
    }
    private void ensureInputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxIn> tmp = inputs_;
      if (!tmp.isModifiable()) {
        inputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void setInputs(
        int index, wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void addInputs(wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void addInputs(
        int index, wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void addAllInputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxIn> values) {
      ensureInputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputs_);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void clearInputs() {
      inputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    private void removeInputs(int index) {
      ensureInputsIsMutable();
      inputs_.remove(index);
    }

    public static final int OUTPUTS_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> outputs_;
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxOutOrBuilder>
        getOutputsOrBuilderList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    @java.lang.Override
    public int getOutputsCount() {
      return outputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
      return outputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    public wallet.core.jni.proto.Utxo.TxOutOrBuilder getOutputsOrBuilder(
        int index) {
      return outputs_.get(index);
    }
    private void ensureOutputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> tmp = outputs_;
      if (!tmp.isModifiable()) {
        outputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void setOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void addOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void addAllOutputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
      ensureOutputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputs_);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void clearOutputs() {
      outputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    private void removeOutputs(int index) {
      ensureOutputsIsMutable();
      outputs_.remove(index);
    }

    public static final int WEIGHT_ESTIMATE_FIELD_NUMBER = 6;
    private long weightEstimate_;
    /**
     * <code>uint64 weight_estimate = 6;</code>
     * @return The weightEstimate.
     */
    @java.lang.Override
    public long getWeightEstimate() {
      return weightEstimate_;
    }
    /**
     * <code>uint64 weight_estimate = 6;</code>
     * @param value The weightEstimate to set.
     */
    private void setWeightEstimate(long value) {

      weightEstimate_ = value;
    }
    /**
     * <code>uint64 weight_estimate = 6;</code>
     */
    private void clearWeightEstimate() {

      weightEstimate_ = 0L;
    }

    public static final int FEE_ESTIMATE_FIELD_NUMBER = 7;
    private long feeEstimate_;
    /**
     * <code>uint64 fee_estimate = 7;</code>
     * @return The feeEstimate.
     */
    @java.lang.Override
    public long getFeeEstimate() {
      return feeEstimate_;
    }
    /**
     * <code>uint64 fee_estimate = 7;</code>
     * @param value The feeEstimate to set.
     */
    private void setFeeEstimate(long value) {

      feeEstimate_ = value;
    }
    /**
     * <code>uint64 fee_estimate = 7;</code>
     */
    private void clearFeeEstimate() {

      feeEstimate_ = 0L;
    }

    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.PreSigningOutput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.PreSigningOutput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.PreSigningOutput}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.PreSigningOutput, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.PreSigningOutput)
        wallet.core.jni.proto.Utxo.PreSigningOutputOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.PreSigningOutput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return The enum numeric value on the wire for error.
       */
      @java.lang.Override
      public int getErrorValue() {
        return instance.getErrorValue();
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @param value The enum numeric value on the wire for error to set.
       * @return This builder for chaining.
       */
      public Builder setErrorValue(int value) {
        copyOnWrite();
        instance.setErrorValue(value);
        return this;
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return The error.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.Error getError() {
        return instance.getError();
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @param value The error to set.
       * @return This builder for chaining.
       */
      public Builder setError(wallet.core.jni.proto.Utxo.Error value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }

      /**
       * <code>bytes txid = 2;</code>
       * @return The txid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getTxid() {
        return instance.getTxid();
      }
      /**
       * <code>bytes txid = 2;</code>
       * @param value The txid to set.
       * @return This builder for chaining.
       */
      public Builder setTxid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTxid(value);
        return this;
      }
      /**
       * <code>bytes txid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTxid() {
        copyOnWrite();
        instance.clearTxid();
        return this;
      }

      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.Sighash> getSighashesList() {
        return java.util.Collections.unmodifiableList(
            instance.getSighashesList());
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      @java.lang.Override
      public int getSighashesCount() {
        return instance.getSighashesCount();
      }/**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.Sighash getSighashes(int index) {
        return instance.getSighashes(index);
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder setSighashes(
          int index, wallet.core.jni.proto.Utxo.Sighash value) {
        copyOnWrite();
        instance.setSighashes(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder setSighashes(
          int index, wallet.core.jni.proto.Utxo.Sighash.Builder builderForValue) {
        copyOnWrite();
        instance.setSighashes(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder addSighashes(wallet.core.jni.proto.Utxo.Sighash value) {
        copyOnWrite();
        instance.addSighashes(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder addSighashes(
          int index, wallet.core.jni.proto.Utxo.Sighash value) {
        copyOnWrite();
        instance.addSighashes(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder addSighashes(
          wallet.core.jni.proto.Utxo.Sighash.Builder builderForValue) {
        copyOnWrite();
        instance.addSighashes(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder addSighashes(
          int index, wallet.core.jni.proto.Utxo.Sighash.Builder builderForValue) {
        copyOnWrite();
        instance.addSighashes(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder addAllSighashes(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.Sighash> values) {
        copyOnWrite();
        instance.addAllSighashes(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder clearSighashes() {
        copyOnWrite();
        instance.clearSighashes();
        return this;
      }
      /**
       * <code>repeated .Utxo.Sighash sighashes = 3;</code>
       */
      public Builder removeSighashes(int index) {
        copyOnWrite();
        instance.removeSighashes(index);
        return this;
      }

      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxIn> getInputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputsList());
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      @java.lang.Override
      public int getInputsCount() {
        return instance.getInputsCount();
      }/**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxIn getInputs(int index) {
        return instance.getInputs(index);
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.setInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.setInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder addInputs(wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.addInputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.addInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder addInputs(
          wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder addAllInputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxIn> values) {
        copyOnWrite();
        instance.addAllInputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 4;</code>
       */
      public Builder removeInputs(int index) {
        copyOnWrite();
        instance.removeInputs(index);
        return this;
      }

      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOutputsList());
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      @java.lang.Override
      public int getOutputsCount() {
        return instance.getOutputsCount();
      }/**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
        return instance.getOutputs(index);
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.setOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder addOutputs(
          wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder addAllOutputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
        copyOnWrite();
        instance.addAllOutputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder clearOutputs() {
        copyOnWrite();
        instance.clearOutputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 5;</code>
       */
      public Builder removeOutputs(int index) {
        copyOnWrite();
        instance.removeOutputs(index);
        return this;
      }

      /**
       * <code>uint64 weight_estimate = 6;</code>
       * @return The weightEstimate.
       */
      @java.lang.Override
      public long getWeightEstimate() {
        return instance.getWeightEstimate();
      }
      /**
       * <code>uint64 weight_estimate = 6;</code>
       * @param value The weightEstimate to set.
       * @return This builder for chaining.
       */
      public Builder setWeightEstimate(long value) {
        copyOnWrite();
        instance.setWeightEstimate(value);
        return this;
      }
      /**
       * <code>uint64 weight_estimate = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeightEstimate() {
        copyOnWrite();
        instance.clearWeightEstimate();
        return this;
      }

      /**
       * <code>uint64 fee_estimate = 7;</code>
       * @return The feeEstimate.
       */
      @java.lang.Override
      public long getFeeEstimate() {
        return instance.getFeeEstimate();
      }
      /**
       * <code>uint64 fee_estimate = 7;</code>
       * @param value The feeEstimate to set.
       * @return This builder for chaining.
       */
      public Builder setFeeEstimate(long value) {
        copyOnWrite();
        instance.setFeeEstimate(value);
        return this;
      }
      /**
       * <code>uint64 fee_estimate = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearFeeEstimate() {
        copyOnWrite();
        instance.clearFeeEstimate();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.PreSigningOutput)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.PreSigningOutput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "error_",
            "txid_",
            "sighashes_",
            wallet.core.jni.proto.Utxo.Sighash.class,
            "inputs_",
            wallet.core.jni.proto.Utxo.TxIn.class,
            "outputs_",
            wallet.core.jni.proto.Utxo.TxOut.class,
            "weightEstimate_",
            "feeEstimate_",
          };
          java.lang.String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0003\u0000\u0001\f\u0002\n\u0003\u001b" +
              "\u0004\u001b\u0005\u001b\u0006\u0003\u0007\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.PreSigningOutput> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.PreSigningOutput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.PreSigningOutput>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.PreSigningOutput)
    private static final wallet.core.jni.proto.Utxo.PreSigningOutput DEFAULT_INSTANCE;
    static {
      PreSigningOutput defaultInstance = new PreSigningOutput();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PreSigningOutput.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.PreSigningOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PreSigningOutput> PARSER;

    public static com.google.protobuf.Parser<PreSigningOutput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PreSigningOutputOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.PreSigningOutput)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The enum numeric value on the wire for error.
     */
    int getErrorValue();
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The error.
     */
    wallet.core.jni.proto.Utxo.Error getError();

    /**
     * <code>bytes txid = 2;</code>
     * @return The txid.
     */
    com.google.protobuf.ByteString getTxid();

    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.Sighash> 
        getSighashesList();
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    wallet.core.jni.proto.Utxo.Sighash getSighashes(int index);
    /**
     * <code>repeated .Utxo.Sighash sighashes = 3;</code>
     */
    int getSighashesCount();

    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxIn> 
        getInputsList();
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    wallet.core.jni.proto.Utxo.TxIn getInputs(int index);
    /**
     * <code>repeated .Utxo.TxIn inputs = 4;</code>
     */
    int getInputsCount();

    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxOut> 
        getOutputsList();
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    wallet.core.jni.proto.Utxo.TxOut getOutputs(int index);
    /**
     * <code>repeated .Utxo.TxOut outputs = 5;</code>
     */
    int getOutputsCount();

    /**
     * <code>uint64 weight_estimate = 6;</code>
     * @return The weightEstimate.
     */
    long getWeightEstimate();

    /**
     * <code>uint64 fee_estimate = 7;</code>
     * @return The feeEstimate.
     */
    long getFeeEstimate();
  }
  /**
   * Protobuf type {@code Utxo.SigningInput}
   */
  public  static final class SigningInput extends
      com.google.protobuf.GeneratedMessageLite<
          SigningInput, SigningInput.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.SigningInput)
      SigningInputOrBuilder {
    private SigningInput() {
      inputs_ = emptyProtobufList();
      outputs_ = emptyProtobufList();
      changeScriptPubkey_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * <code>int32 version = 1;</code>
     * @param value The version to set.
     */
    private void setVersion(int value) {

      version_ = value;
    }
    /**
     * <code>int32 version = 1;</code>
     */
    private void clearVersion() {

      version_ = 0;
    }

    public static final int LOCK_TIME_FIELD_NUMBER = 2;
    private wallet.core.jni.proto.Utxo.LockTime lockTime_;
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    @java.lang.Override
    public boolean hasLockTime() {
      return lockTime_ != null;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.LockTime getLockTime() {
      return lockTime_ == null ? wallet.core.jni.proto.Utxo.LockTime.getDefaultInstance() : lockTime_;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void setLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
      value.getClass();
  lockTime_ = value;
    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void mergeLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
      value.getClass();
  if (lockTime_ != null &&
        lockTime_ != wallet.core.jni.proto.Utxo.LockTime.getDefaultInstance()) {
      lockTime_ =
        wallet.core.jni.proto.Utxo.LockTime.newBuilder(lockTime_).mergeFrom(value).buildPartial();
    } else {
      lockTime_ = value;
    }

    }
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    private void clearLockTime() {  lockTime_ = null;
    }

    public static final int INPUTS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxIn> inputs_;
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxIn> getInputsList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxInOrBuilder>
        getInputsOrBuilderList() {
      return inputs_;
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    @java.lang.Override
    public int getInputsCount() {
      return inputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxIn getInputs(int index) {
      return inputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    public wallet.core.jni.proto.Utxo.TxInOrBuilder getInputsOrBuilder(
        int index) {
      return inputs_.get(index);
    }
    private void ensureInputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxIn> tmp = inputs_;
      if (!tmp.isModifiable()) {
        inputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void setInputs(
        int index, wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void addInputs(wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void addInputs(
        int index, wallet.core.jni.proto.Utxo.TxIn value) {
      value.getClass();
  ensureInputsIsMutable();
      inputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void addAllInputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxIn> values) {
      ensureInputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, inputs_);
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void clearInputs() {
      inputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    private void removeInputs(int index) {
      ensureInputsIsMutable();
      inputs_.remove(index);
    }

    public static final int OUTPUTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> outputs_;
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    public java.util.List<? extends wallet.core.jni.proto.Utxo.TxOutOrBuilder>
        getOutputsOrBuilderList() {
      return outputs_;
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public int getOutputsCount() {
      return outputs_.size();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
      return outputs_.get(index);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    public wallet.core.jni.proto.Utxo.TxOutOrBuilder getOutputsOrBuilder(
        int index) {
      return outputs_.get(index);
    }
    private void ensureOutputsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wallet.core.jni.proto.Utxo.TxOut> tmp = outputs_;
      if (!tmp.isModifiable()) {
        outputs_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void setOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.set(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addOutputs(
        int index, wallet.core.jni.proto.Utxo.TxOut value) {
      value.getClass();
  ensureOutputsIsMutable();
      outputs_.add(index, value);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void addAllOutputs(
        java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
      ensureOutputsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, outputs_);
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void clearOutputs() {
      outputs_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    private void removeOutputs(int index) {
      ensureOutputsIsMutable();
      outputs_.remove(index);
    }

    public static final int INPUT_SELECTOR_FIELD_NUMBER = 5;
    private int inputSelector_;
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @return The enum numeric value on the wire for inputSelector.
     */
    @java.lang.Override
    public int getInputSelectorValue() {
      return inputSelector_;
    }
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @return The inputSelector.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.InputSelector getInputSelector() {
      wallet.core.jni.proto.Utxo.InputSelector result = wallet.core.jni.proto.Utxo.InputSelector.forNumber(inputSelector_);
      return result == null ? wallet.core.jni.proto.Utxo.InputSelector.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @param value The enum numeric value on the wire for inputSelector to set.
     */
    private void setInputSelectorValue(int value) {
        inputSelector_ = value;
    }
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @param value The inputSelector to set.
     */
    private void setInputSelector(wallet.core.jni.proto.Utxo.InputSelector value) {
      inputSelector_ = value.getNumber();
    }
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     */
    private void clearInputSelector() {

      inputSelector_ = 0;
    }

    public static final int WEIGHT_BASE_FIELD_NUMBER = 6;
    private long weightBase_;
    /**
     * <code>uint64 weight_base = 6;</code>
     * @return The weightBase.
     */
    @java.lang.Override
    public long getWeightBase() {
      return weightBase_;
    }
    /**
     * <code>uint64 weight_base = 6;</code>
     * @param value The weightBase to set.
     */
    private void setWeightBase(long value) {

      weightBase_ = value;
    }
    /**
     * <code>uint64 weight_base = 6;</code>
     */
    private void clearWeightBase() {

      weightBase_ = 0L;
    }

    public static final int CHANGE_SCRIPT_PUBKEY_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString changeScriptPubkey_;
    /**
     * <code>bytes change_script_pubkey = 7;</code>
     * @return The changeScriptPubkey.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getChangeScriptPubkey() {
      return changeScriptPubkey_;
    }
    /**
     * <code>bytes change_script_pubkey = 7;</code>
     * @param value The changeScriptPubkey to set.
     */
    private void setChangeScriptPubkey(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  changeScriptPubkey_ = value;
    }
    /**
     * <code>bytes change_script_pubkey = 7;</code>
     */
    private void clearChangeScriptPubkey() {

      changeScriptPubkey_ = getDefaultInstance().getChangeScriptPubkey();
    }

    public static final int DISABLE_CHANGE_OUTPUT_FIELD_NUMBER = 8;
    private boolean disableChangeOutput_;
    /**
     * <c>false</c> by default.
     *
     * <code>bool disable_change_output = 8;</code>
     * @return The disableChangeOutput.
     */
    @java.lang.Override
    public boolean getDisableChangeOutput() {
      return disableChangeOutput_;
    }
    /**
     * <c>false</c> by default.
     *
     * <code>bool disable_change_output = 8;</code>
     * @param value The disableChangeOutput to set.
     */
    private void setDisableChangeOutput(boolean value) {

      disableChangeOutput_ = value;
    }
    /**
     * <c>false</c> by default.
     *
     * <code>bool disable_change_output = 8;</code>
     */
    private void clearDisableChangeOutput() {

      disableChangeOutput_ = false;
    }

    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SigningInput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.SigningInput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.SigningInput}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.SigningInput, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.SigningInput)
        wallet.core.jni.proto.Utxo.SigningInputOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.SigningInput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 version = 1;</code>
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * <code>int32 version = 1;</code>
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <code>int32 version = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      @java.lang.Override
      public boolean hasLockTime() {
        return instance.hasLockTime();
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.LockTime getLockTime() {
        return instance.getLockTime();
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder setLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
        copyOnWrite();
        instance.setLockTime(value);
        return this;
        }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder setLockTime(
          wallet.core.jni.proto.Utxo.LockTime.Builder builderForValue) {
        copyOnWrite();
        instance.setLockTime(builderForValue.build());
        return this;
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder mergeLockTime(wallet.core.jni.proto.Utxo.LockTime value) {
        copyOnWrite();
        instance.mergeLockTime(value);
        return this;
      }
      /**
       * <code>.Utxo.LockTime lock_time = 2;</code>
       */
      public Builder clearLockTime() {  copyOnWrite();
        instance.clearLockTime();
        return this;
      }

      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxIn> getInputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getInputsList());
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      @java.lang.Override
      public int getInputsCount() {
        return instance.getInputsCount();
      }/**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxIn getInputs(int index) {
        return instance.getInputs(index);
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.setInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder setInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.setInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder addInputs(wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.addInputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn value) {
        copyOnWrite();
        instance.addInputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder addInputs(
          wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder addInputs(
          int index, wallet.core.jni.proto.Utxo.TxIn.Builder builderForValue) {
        copyOnWrite();
        instance.addInputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder addAllInputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxIn> values) {
        copyOnWrite();
        instance.addAllInputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder clearInputs() {
        copyOnWrite();
        instance.clearInputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxIn inputs = 3;</code>
       */
      public Builder removeInputs(int index) {
        copyOnWrite();
        instance.removeInputs(index);
        return this;
      }

      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public java.util.List<wallet.core.jni.proto.Utxo.TxOut> getOutputsList() {
        return java.util.Collections.unmodifiableList(
            instance.getOutputsList());
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public int getOutputsCount() {
        return instance.getOutputsCount();
      }/**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.TxOut getOutputs(int index) {
        return instance.getOutputs(index);
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.setOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder setOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.setOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut value) {
        copyOnWrite();
        instance.addOutputs(index, value);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addOutputs(
          int index, wallet.core.jni.proto.Utxo.TxOut.Builder builderForValue) {
        copyOnWrite();
        instance.addOutputs(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder addAllOutputs(
          java.lang.Iterable<? extends wallet.core.jni.proto.Utxo.TxOut> values) {
        copyOnWrite();
        instance.addAllOutputs(values);
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder clearOutputs() {
        copyOnWrite();
        instance.clearOutputs();
        return this;
      }
      /**
       * <code>repeated .Utxo.TxOut outputs = 4;</code>
       */
      public Builder removeOutputs(int index) {
        copyOnWrite();
        instance.removeOutputs(index);
        return this;
      }

      /**
       * <code>.Utxo.InputSelector input_selector = 5;</code>
       * @return The enum numeric value on the wire for inputSelector.
       */
      @java.lang.Override
      public int getInputSelectorValue() {
        return instance.getInputSelectorValue();
      }
      /**
       * <code>.Utxo.InputSelector input_selector = 5;</code>
       * @param value The enum numeric value on the wire for inputSelector to set.
       * @return This builder for chaining.
       */
      public Builder setInputSelectorValue(int value) {
        copyOnWrite();
        instance.setInputSelectorValue(value);
        return this;
      }
      /**
       * <code>.Utxo.InputSelector input_selector = 5;</code>
       * @return The inputSelector.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.InputSelector getInputSelector() {
        return instance.getInputSelector();
      }
      /**
       * <code>.Utxo.InputSelector input_selector = 5;</code>
       * @param value The inputSelector to set.
       * @return This builder for chaining.
       */
      public Builder setInputSelector(wallet.core.jni.proto.Utxo.InputSelector value) {
        copyOnWrite();
        instance.setInputSelector(value);
        return this;
      }
      /**
       * <code>.Utxo.InputSelector input_selector = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearInputSelector() {
        copyOnWrite();
        instance.clearInputSelector();
        return this;
      }

      /**
       * <code>uint64 weight_base = 6;</code>
       * @return The weightBase.
       */
      @java.lang.Override
      public long getWeightBase() {
        return instance.getWeightBase();
      }
      /**
       * <code>uint64 weight_base = 6;</code>
       * @param value The weightBase to set.
       * @return This builder for chaining.
       */
      public Builder setWeightBase(long value) {
        copyOnWrite();
        instance.setWeightBase(value);
        return this;
      }
      /**
       * <code>uint64 weight_base = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeightBase() {
        copyOnWrite();
        instance.clearWeightBase();
        return this;
      }

      /**
       * <code>bytes change_script_pubkey = 7;</code>
       * @return The changeScriptPubkey.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getChangeScriptPubkey() {
        return instance.getChangeScriptPubkey();
      }
      /**
       * <code>bytes change_script_pubkey = 7;</code>
       * @param value The changeScriptPubkey to set.
       * @return This builder for chaining.
       */
      public Builder setChangeScriptPubkey(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChangeScriptPubkey(value);
        return this;
      }
      /**
       * <code>bytes change_script_pubkey = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearChangeScriptPubkey() {
        copyOnWrite();
        instance.clearChangeScriptPubkey();
        return this;
      }

      /**
       * <c>false</c> by default.
       *
       * <code>bool disable_change_output = 8;</code>
       * @return The disableChangeOutput.
       */
      @java.lang.Override
      public boolean getDisableChangeOutput() {
        return instance.getDisableChangeOutput();
      }
      /**
       * <c>false</c> by default.
       *
       * <code>bool disable_change_output = 8;</code>
       * @param value The disableChangeOutput to set.
       * @return This builder for chaining.
       */
      public Builder setDisableChangeOutput(boolean value) {
        copyOnWrite();
        instance.setDisableChangeOutput(value);
        return this;
      }
      /**
       * <c>false</c> by default.
       *
       * <code>bool disable_change_output = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearDisableChangeOutput() {
        copyOnWrite();
        instance.clearDisableChangeOutput();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.SigningInput)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.SigningInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "version_",
            "lockTime_",
            "inputs_",
            wallet.core.jni.proto.Utxo.TxIn.class,
            "outputs_",
            wallet.core.jni.proto.Utxo.TxOut.class,
            "inputSelector_",
            "weightBase_",
            "changeScriptPubkey_",
            "disableChangeOutput_",
          };
          java.lang.String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0002\u0000\u0001\u0004\u0002\t\u0003" +
              "\u001b\u0004\u001b\u0005\f\u0006\u0003\u0007\n\b\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.SigningInput> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.SigningInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.SigningInput>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.SigningInput)
    private static final wallet.core.jni.proto.Utxo.SigningInput DEFAULT_INSTANCE;
    static {
      SigningInput defaultInstance = new SigningInput();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SigningInput.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.SigningInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SigningInput> PARSER;

    public static com.google.protobuf.Parser<SigningInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SigningInputOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.SigningInput)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 version = 1;</code>
     * @return The version.
     */
    int getVersion();

    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    boolean hasLockTime();
    /**
     * <code>.Utxo.LockTime lock_time = 2;</code>
     */
    wallet.core.jni.proto.Utxo.LockTime getLockTime();

    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxIn> 
        getInputsList();
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    wallet.core.jni.proto.Utxo.TxIn getInputs(int index);
    /**
     * <code>repeated .Utxo.TxIn inputs = 3;</code>
     */
    int getInputsCount();

    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    java.util.List<wallet.core.jni.proto.Utxo.TxOut> 
        getOutputsList();
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    wallet.core.jni.proto.Utxo.TxOut getOutputs(int index);
    /**
     * <code>repeated .Utxo.TxOut outputs = 4;</code>
     */
    int getOutputsCount();

    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @return The enum numeric value on the wire for inputSelector.
     */
    int getInputSelectorValue();
    /**
     * <code>.Utxo.InputSelector input_selector = 5;</code>
     * @return The inputSelector.
     */
    wallet.core.jni.proto.Utxo.InputSelector getInputSelector();

    /**
     * <code>uint64 weight_base = 6;</code>
     * @return The weightBase.
     */
    long getWeightBase();

    /**
     * <code>bytes change_script_pubkey = 7;</code>
     * @return The changeScriptPubkey.
     */
    com.google.protobuf.ByteString getChangeScriptPubkey();

    /**
     * <c>false</c> by default.
     *
     * <code>bool disable_change_output = 8;</code>
     * @return The disableChangeOutput.
     */
    boolean getDisableChangeOutput();
  }
  /**
   * Protobuf type {@code Utxo.Sighash}
   */
  public  static final class Sighash extends
      com.google.protobuf.GeneratedMessageLite<
          Sighash, Sighash.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.Sighash)
      SighashOrBuilder {
    private Sighash() {
      sighash_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int SIGHASH_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString sighash_;
    /**
     * <code>bytes sighash = 1;</code>
     * @return The sighash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSighash() {
      return sighash_;
    }
    /**
     * <code>bytes sighash = 1;</code>
     * @param value The sighash to set.
     */
    private void setSighash(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  sighash_ = value;
    }
    /**
     * <code>bytes sighash = 1;</code>
     */
    private void clearSighash() {

      sighash_ = getDefaultInstance().getSighash();
    }

    public static final int SIGNING_METHOD_FIELD_NUMBER = 2;
    private int signingMethod_;
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @return The enum numeric value on the wire for signingMethod.
     */
    @java.lang.Override
    public int getSigningMethodValue() {
      return signingMethod_;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @return The signingMethod.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod() {
      wallet.core.jni.proto.Utxo.SigningMethod result = wallet.core.jni.proto.Utxo.SigningMethod.forNumber(signingMethod_);
      return result == null ? wallet.core.jni.proto.Utxo.SigningMethod.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @param value The enum numeric value on the wire for signingMethod to set.
     */
    private void setSigningMethodValue(int value) {
        signingMethod_ = value;
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @param value The signingMethod to set.
     */
    private void setSigningMethod(wallet.core.jni.proto.Utxo.SigningMethod value) {
      signingMethod_ = value.getNumber();
    }
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     */
    private void clearSigningMethod() {

      signingMethod_ = 0;
    }

    public static final int SIGHASH_TYPE_FIELD_NUMBER = 3;
    private int sighashType_;
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @return The enum numeric value on the wire for sighashType.
     */
    @java.lang.Override
    public int getSighashTypeValue() {
      return sighashType_;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @return The sighashType.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.SighashType getSighashType() {
      wallet.core.jni.proto.Utxo.SighashType result = wallet.core.jni.proto.Utxo.SighashType.forNumber(sighashType_);
      return result == null ? wallet.core.jni.proto.Utxo.SighashType.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @param value The enum numeric value on the wire for sighashType to set.
     */
    private void setSighashTypeValue(int value) {
        sighashType_ = value;
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @param value The sighashType to set.
     */
    private void setSighashType(wallet.core.jni.proto.Utxo.SighashType value) {
      sighashType_ = value.getNumber();
    }
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     */
    private void clearSighashType() {

      sighashType_ = 0;
    }

    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.Sighash parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.Sighash prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.Sighash}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.Sighash, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.Sighash)
        wallet.core.jni.proto.Utxo.SighashOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.Sighash.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes sighash = 1;</code>
       * @return The sighash.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getSighash() {
        return instance.getSighash();
      }
      /**
       * <code>bytes sighash = 1;</code>
       * @param value The sighash to set.
       * @return This builder for chaining.
       */
      public Builder setSighash(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSighash(value);
        return this;
      }
      /**
       * <code>bytes sighash = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSighash() {
        copyOnWrite();
        instance.clearSighash();
        return this;
      }

      /**
       * <code>.Utxo.SigningMethod signing_method = 2;</code>
       * @return The enum numeric value on the wire for signingMethod.
       */
      @java.lang.Override
      public int getSigningMethodValue() {
        return instance.getSigningMethodValue();
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 2;</code>
       * @param value The enum numeric value on the wire for signingMethod to set.
       * @return This builder for chaining.
       */
      public Builder setSigningMethodValue(int value) {
        copyOnWrite();
        instance.setSigningMethodValue(value);
        return this;
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 2;</code>
       * @return The signingMethod.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod() {
        return instance.getSigningMethod();
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 2;</code>
       * @param value The signingMethod to set.
       * @return This builder for chaining.
       */
      public Builder setSigningMethod(wallet.core.jni.proto.Utxo.SigningMethod value) {
        copyOnWrite();
        instance.setSigningMethod(value);
        return this;
      }
      /**
       * <code>.Utxo.SigningMethod signing_method = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSigningMethod() {
        copyOnWrite();
        instance.clearSigningMethod();
        return this;
      }

      /**
       * <code>.Utxo.SighashType sighash_type = 3;</code>
       * @return The enum numeric value on the wire for sighashType.
       */
      @java.lang.Override
      public int getSighashTypeValue() {
        return instance.getSighashTypeValue();
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 3;</code>
       * @param value The enum numeric value on the wire for sighashType to set.
       * @return This builder for chaining.
       */
      public Builder setSighashTypeValue(int value) {
        copyOnWrite();
        instance.setSighashTypeValue(value);
        return this;
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 3;</code>
       * @return The sighashType.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.SighashType getSighashType() {
        return instance.getSighashType();
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 3;</code>
       * @param value The sighashType to set.
       * @return This builder for chaining.
       */
      public Builder setSighashType(wallet.core.jni.proto.Utxo.SighashType value) {
        copyOnWrite();
        instance.setSighashType(value);
        return this;
      }
      /**
       * <code>.Utxo.SighashType sighash_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSighashType() {
        copyOnWrite();
        instance.clearSighashType();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.Sighash)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.Sighash();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "sighash_",
            "signingMethod_",
            "sighashType_",
          };
          java.lang.String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\f\u0003" +
              "\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.Sighash> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.Sighash.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.Sighash>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.Sighash)
    private static final wallet.core.jni.proto.Utxo.Sighash DEFAULT_INSTANCE;
    static {
      Sighash defaultInstance = new Sighash();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Sighash.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.Sighash getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Sighash> PARSER;

    public static com.google.protobuf.Parser<Sighash> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SighashOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.Sighash)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes sighash = 1;</code>
     * @return The sighash.
     */
    com.google.protobuf.ByteString getSighash();

    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @return The enum numeric value on the wire for signingMethod.
     */
    int getSigningMethodValue();
    /**
     * <code>.Utxo.SigningMethod signing_method = 2;</code>
     * @return The signingMethod.
     */
    wallet.core.jni.proto.Utxo.SigningMethod getSigningMethod();

    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @return The enum numeric value on the wire for sighashType.
     */
    int getSighashTypeValue();
    /**
     * <code>.Utxo.SighashType sighash_type = 3;</code>
     * @return The sighashType.
     */
    wallet.core.jni.proto.Utxo.SighashType getSighashType();
  }
  /**
   * Protobuf type {@code Utxo.SerializedTransaction}
   */
  public  static final class SerializedTransaction extends
      com.google.protobuf.GeneratedMessageLite<
          SerializedTransaction, SerializedTransaction.Builder> implements
      // @@protoc_insertion_point(message_implements:Utxo.SerializedTransaction)
      SerializedTransactionOrBuilder {
    private SerializedTransaction() {
      encoded_ = com.google.protobuf.ByteString.EMPTY;
      txid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int ERROR_FIELD_NUMBER = 1;
    private int error_;
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The enum numeric value on the wire for error.
     */
    @java.lang.Override
    public int getErrorValue() {
      return error_;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The error.
     */
    @java.lang.Override
    public wallet.core.jni.proto.Utxo.Error getError() {
      wallet.core.jni.proto.Utxo.Error result = wallet.core.jni.proto.Utxo.Error.forNumber(error_);
      return result == null ? wallet.core.jni.proto.Utxo.Error.UNRECOGNIZED : result;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @param value The enum numeric value on the wire for error to set.
     */
    private void setErrorValue(int value) {
        error_ = value;
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @param value The error to set.
     */
    private void setError(wallet.core.jni.proto.Utxo.Error value) {
      error_ = value.getNumber();
    }
    /**
     * <code>.Utxo.Error error = 1;</code>
     */
    private void clearError() {

      error_ = 0;
    }

    public static final int ENCODED_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString encoded_;
    /**
     * <code>bytes encoded = 2;</code>
     * @return The encoded.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getEncoded() {
      return encoded_;
    }
    /**
     * <code>bytes encoded = 2;</code>
     * @param value The encoded to set.
     */
    private void setEncoded(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  encoded_ = value;
    }
    /**
     * <code>bytes encoded = 2;</code>
     */
    private void clearEncoded() {

      encoded_ = getDefaultInstance().getEncoded();
    }

    public static final int TXID_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString txid_;
    /**
     * <code>bytes txid = 3;</code>
     * @return The txid.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTxid() {
      return txid_;
    }
    /**
     * <code>bytes txid = 3;</code>
     * @param value The txid to set.
     */
    private void setTxid(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
  txid_ = value;
    }
    /**
     * <code>bytes txid = 3;</code>
     */
    private void clearTxid() {

      txid_ = getDefaultInstance().getTxid();
    }

    public static final int WEIGHT_FIELD_NUMBER = 4;
    private long weight_;
    /**
     * <code>uint64 weight = 4;</code>
     * @return The weight.
     */
    @java.lang.Override
    public long getWeight() {
      return weight_;
    }
    /**
     * <code>uint64 weight = 4;</code>
     * @param value The weight to set.
     */
    private void setWeight(long value) {

      weight_ = value;
    }
    /**
     * <code>uint64 weight = 4;</code>
     */
    private void clearWeight() {

      weight_ = 0L;
    }

    public static final int FEE_FIELD_NUMBER = 5;
    private long fee_;
    /**
     * <code>uint64 fee = 5;</code>
     * @return The fee.
     */
    @java.lang.Override
    public long getFee() {
      return fee_;
    }
    /**
     * <code>uint64 fee = 5;</code>
     * @param value The fee to set.
     */
    private void setFee(long value) {

      fee_ = value;
    }
    /**
     * <code>uint64 fee = 5;</code>
     */
    private void clearFee() {

      fee_ = 0L;
    }

    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wallet.core.jni.proto.Utxo.SerializedTransaction parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wallet.core.jni.proto.Utxo.SerializedTransaction prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Utxo.SerializedTransaction}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wallet.core.jni.proto.Utxo.SerializedTransaction, Builder> implements
        // @@protoc_insertion_point(builder_implements:Utxo.SerializedTransaction)
        wallet.core.jni.proto.Utxo.SerializedTransactionOrBuilder {
      // Construct using wallet.core.jni.proto.Utxo.SerializedTransaction.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return The enum numeric value on the wire for error.
       */
      @java.lang.Override
      public int getErrorValue() {
        return instance.getErrorValue();
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @param value The enum numeric value on the wire for error to set.
       * @return This builder for chaining.
       */
      public Builder setErrorValue(int value) {
        copyOnWrite();
        instance.setErrorValue(value);
        return this;
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return The error.
       */
      @java.lang.Override
      public wallet.core.jni.proto.Utxo.Error getError() {
        return instance.getError();
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @param value The error to set.
       * @return This builder for chaining.
       */
      public Builder setError(wallet.core.jni.proto.Utxo.Error value) {
        copyOnWrite();
        instance.setError(value);
        return this;
      }
      /**
       * <code>.Utxo.Error error = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearError() {
        copyOnWrite();
        instance.clearError();
        return this;
      }

      /**
       * <code>bytes encoded = 2;</code>
       * @return The encoded.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getEncoded() {
        return instance.getEncoded();
      }
      /**
       * <code>bytes encoded = 2;</code>
       * @param value The encoded to set.
       * @return This builder for chaining.
       */
      public Builder setEncoded(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncoded(value);
        return this;
      }
      /**
       * <code>bytes encoded = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEncoded() {
        copyOnWrite();
        instance.clearEncoded();
        return this;
      }

      /**
       * <code>bytes txid = 3;</code>
       * @return The txid.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getTxid() {
        return instance.getTxid();
      }
      /**
       * <code>bytes txid = 3;</code>
       * @param value The txid to set.
       * @return This builder for chaining.
       */
      public Builder setTxid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTxid(value);
        return this;
      }
      /**
       * <code>bytes txid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTxid() {
        copyOnWrite();
        instance.clearTxid();
        return this;
      }

      /**
       * <code>uint64 weight = 4;</code>
       * @return The weight.
       */
      @java.lang.Override
      public long getWeight() {
        return instance.getWeight();
      }
      /**
       * <code>uint64 weight = 4;</code>
       * @param value The weight to set.
       * @return This builder for chaining.
       */
      public Builder setWeight(long value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
      }
      /**
       * <code>uint64 weight = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeight() {
        copyOnWrite();
        instance.clearWeight();
        return this;
      }

      /**
       * <code>uint64 fee = 5;</code>
       * @return The fee.
       */
      @java.lang.Override
      public long getFee() {
        return instance.getFee();
      }
      /**
       * <code>uint64 fee = 5;</code>
       * @param value The fee to set.
       * @return This builder for chaining.
       */
      public Builder setFee(long value) {
        copyOnWrite();
        instance.setFee(value);
        return this;
      }
      /**
       * <code>uint64 fee = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearFee() {
        copyOnWrite();
        instance.clearFee();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Utxo.SerializedTransaction)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wallet.core.jni.proto.Utxo.SerializedTransaction();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "error_",
            "encoded_",
            "txid_",
            "weight_",
            "fee_",
          };
          java.lang.String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\n\u0003" +
              "\n\u0004\u0003\u0005\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wallet.core.jni.proto.Utxo.SerializedTransaction> parser = PARSER;
          if (parser == null) {
            synchronized (wallet.core.jni.proto.Utxo.SerializedTransaction.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<wallet.core.jni.proto.Utxo.SerializedTransaction>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:Utxo.SerializedTransaction)
    private static final wallet.core.jni.proto.Utxo.SerializedTransaction DEFAULT_INSTANCE;
    static {
      SerializedTransaction defaultInstance = new SerializedTransaction();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        SerializedTransaction.class, defaultInstance);
    }

    public static wallet.core.jni.proto.Utxo.SerializedTransaction getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SerializedTransaction> PARSER;

    public static com.google.protobuf.Parser<SerializedTransaction> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface SerializedTransactionOrBuilder extends
      // @@protoc_insertion_point(interface_extends:Utxo.SerializedTransaction)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The enum numeric value on the wire for error.
     */
    int getErrorValue();
    /**
     * <code>.Utxo.Error error = 1;</code>
     * @return The error.
     */
    wallet.core.jni.proto.Utxo.Error getError();

    /**
     * <code>bytes encoded = 2;</code>
     * @return The encoded.
     */
    com.google.protobuf.ByteString getEncoded();

    /**
     * <code>bytes txid = 3;</code>
     * @return The txid.
     */
    com.google.protobuf.ByteString getTxid();

    /**
     * <code>uint64 weight = 4;</code>
     * @return The weight.
     */
    long getWeight();

    /**
     * <code>uint64 fee = 5;</code>
     * @return The fee.
     */
    long getFee();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
