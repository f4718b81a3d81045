// Part of the Trust Wallet Core stand-in: writes protobuf fields (proto3, defaults left out) for the chains' own wire messages (Cosmos SDK, Tron) with protobuf-java.
package wallet.core.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

class ProtoWriter {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(bytes);

    ProtoWriter bytes(int field, byte[] value) {
        try {
            if (value != null && value.length > 0) {
                out.writeByteArray(field, value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    ProtoWriter bytes(int field, ByteString value) {
        return bytes(field, value.toByteArray());
    }

    ProtoWriter string(int field, String value) {
        try {
            if (value != null && !value.isEmpty()) {
                out.writeString(field, value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    ProtoWriter varint(int field, long value) {
        try {
            if (value != 0) {
                out.writeUInt64(field, value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** An embedded message, written even when empty. */
    ProtoWriter message(int field, byte[] value) {
        try {
            out.writeByteArray(field, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    byte[] toByteArray() {
        try {
            out.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
