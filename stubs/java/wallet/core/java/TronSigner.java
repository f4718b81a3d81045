// Stand-in for Trust Wallet Core's Tron signer: encodes the Tron protocol raw_data (reference block, contract as Any) with protobuf-java, signs its SHA-256 with secp256k1 and returns the HTTP API JSON.
package wallet.core.java;

import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Arrays;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.web3j.utils.Numeric;

import wallet.core.jni.Base58;
import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Tron;

class TronSigner {
    private static final long DEFAULT_EXPIRATION_MS = 10 * 60 * 60 * 1000L;

    static Tron.SigningOutput sign(Tron.SigningInput input) {
        PrivateKey key = new PrivateKey(input.getPrivateKey().toByteArray());
        if (!input.hasTransaction()) {
            // Only a transaction id is given: sign it as is.
            byte[] id = Numeric.hexStringToByteArray(input.getTxId());
            byte[] signature = key.sign(id, Curve.SECP256K1);
            JSONObject json = new JSONObject(true);
            json.put("txID", Numeric.toHexStringNoPrefix(id));
            json.put("signature", new JSONArray(Arrays.asList(Numeric.toHexStringNoPrefix(tronV(signature)))));
            return Tron.SigningOutput.newBuilder().setId(ByteString.copyFrom(id)).setSignature(ByteString.copyFrom(signature)).setJson(json.toJSONString()).build();
        }
        Tron.Transaction tx = input.getTransaction();
        JSONObject value = new JSONObject(true);
        ProtoWriter contract = new ProtoWriter();
        String contractType;
        int typeNumber;
        switch (tx.getContractOneofCase()) {
            case TRANSFER: {
                Tron.TransferContract c = tx.getTransfer();
                contractType = "TransferContract";
                typeNumber = 1;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .bytes(2, address(c.getToAddress(), value, "to_address"))
                        .varint(3, put(value, "amount", c.getAmount()));
                break;
            }
            case TRANSFER_TRC20_CONTRACT: {
                Tron.TransferTRC20Contract c = tx.getTransferTrc20Contract();
                contractType = "TriggerSmartContract";
                typeNumber = 31;
                // transfer(address,uint256): selector, 32-byte recipient, 32-byte amount.
                byte[] recipient = Arrays.copyOfRange(decodeAddress(c.getToAddress()), 1, 21);
                byte[] data = ByteBuffer.allocate(68).put(Numeric.hexStringToByteArray("a9059cbb"))
                        .put(new byte[12]).put(recipient)
                        .put(Numeric.toBytesPadded(new BigInteger(c.getAmount().toByteArray()), 32)).array();
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .bytes(2, address(c.getContractAddress(), value, "contract_address"));
                value.put("data", Numeric.toHexStringNoPrefix(data));
                contract.bytes(4, data);
                break;
            }
            case TRIGGER_SMART_CONTRACT: {
                Tron.TriggerSmartContract c = tx.getTriggerSmartContract();
                contractType = "TriggerSmartContract";
                typeNumber = 31;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .bytes(2, address(c.getContractAddress(), value, "contract_address"))
                        .varint(3, put(value, "call_value", c.getCallValue()));
                value.put("data", Numeric.toHexStringNoPrefix(c.getData().toByteArray()));
                contract.bytes(4, c.getData());
                break;
            }
            case FREEZE_BALANCE_V2: {
                Tron.FreezeBalanceV2Contract c = tx.getFreezeBalanceV2();
                contractType = "FreezeBalanceV2Contract";
                typeNumber = 54;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .varint(2, put(value, "frozen_balance", c.getFrozenBalance()))
                        .varint(3, resource(c.getResource(), value));
                break;
            }
            case UNFREEZE_BALANCE_V2: {
                Tron.UnfreezeBalanceV2Contract c = tx.getUnfreezeBalanceV2();
                contractType = "UnfreezeBalanceV2Contract";
                typeNumber = 55;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .varint(2, put(value, "unfreeze_balance", c.getUnfreezeBalance()))
                        .varint(3, resource(c.getResource(), value));
                break;
            }
            case UNFREEZE_BALANCE: {
                Tron.UnfreezeBalanceContract c = tx.getUnfreezeBalance();
                contractType = "UnfreezeBalanceContract";
                typeNumber = 12;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .varint(10, resource(c.getResource(), value))
                        .bytes(15, address(c.getReceiverAddress(), value, "receiver_address"));
                break;
            }
            case DELEGATE_RESOURCE: {
                Tron.DelegateResourceContract c = tx.getDelegateResource();
                contractType = "DelegateResourceContract";
                typeNumber = 57;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .varint(2, resource(c.getResource(), value))
                        .varint(3, put(value, "balance", c.getBalance()))
                        .bytes(4, address(c.getReceiverAddress(), value, "receiver_address"))
                        .varint(5, c.getLock() ? 1 : 0);
                value.put("lock", c.getLock());
                break;
            }
            case UNDELEGATE_RESOURCE: {
                Tron.UnDelegateResourceContract c = tx.getUndelegateResource();
                contractType = "UnDelegateResourceContract";
                typeNumber = 58;
                contract.bytes(1, address(c.getOwnerAddress(), value, "owner_address"))
                        .varint(2, resource(c.getResource(), value))
                        .varint(3, put(value, "balance", c.getBalance()))
                        .bytes(4, address(c.getReceiverAddress(), value, "receiver_address"));
                break;
            }
            case WITHDRAW_EXPIRE_UNFREEZE: {
                contractType = "WithdrawExpireUnfreezeContract";
                typeNumber = 56;
                contract.bytes(1, address(tx.getWithdrawExpireUnfreeze().getOwnerAddress(), value, "owner_address"));
                break;
            }
            default:
                throw new IllegalArgumentException("No Tron contract in the transaction");
        }
        String typeUrl = "type.googleapis.com/protocol." + contractType;
        byte[] any = new ProtoWriter().string(1, typeUrl).bytes(2, contract.toByteArray()).toByteArray();
        byte[] contractMessage = new ProtoWriter().varint(1, typeNumber).message(2, any).toByteArray();

        // Reference block: bytes 6..8 of the block number and bytes 8..16 of the block id, the
        // SHA-256 of the header's raw data with its first 8 bytes replaced by the number.
        Tron.BlockHeader header = tx.getBlockHeader();
        byte[] headerRaw = new ProtoWriter()
                .varint(1, header.getTimestamp())
                .bytes(2, header.getTxTrieRoot())
                .bytes(3, header.getParentHash())
                .varint(7, header.getNumber())
                .bytes(9, header.getWitnessAddress())
                .varint(10, header.getVersion())
                .toByteArray();
        byte[] blockId = AnySigner.sha256(headerRaw);
        byte[] number = ByteBuffer.allocate(8).putLong(header.getNumber()).array();
        System.arraycopy(number, 0, blockId, 0, 8);
        byte[] refBlockBytes = Arrays.copyOfRange(number, 6, 8);
        byte[] refBlockHash = Arrays.copyOfRange(blockId, 8, 16);
        long expiration = tx.getExpiration() != 0 ? tx.getExpiration() : header.getTimestamp() + DEFAULT_EXPIRATION_MS;

        byte[] raw = new ProtoWriter()
                .bytes(1, refBlockBytes)
                .bytes(4, refBlockHash)
                .varint(8, expiration)
                .message(11, contractMessage)
                .varint(14, tx.getTimestamp())
                .varint(18, tx.getFeeLimit())
                .toByteArray();
        byte[] id = AnySigner.sha256(raw);
        byte[] signature = key.sign(id, Curve.SECP256K1);

        JSONObject parameter = new JSONObject(true);
        parameter.put("value", value);
        parameter.put("type_url", typeUrl);
        JSONObject contractJson = new JSONObject(true);
        contractJson.put("parameter", parameter);
        contractJson.put("type", contractType);
        JSONObject rawJson = new JSONObject(true);
        rawJson.put("contract", new JSONArray(Arrays.asList(contractJson)));
        rawJson.put("ref_block_bytes", Numeric.toHexStringNoPrefix(refBlockBytes));
        rawJson.put("ref_block_hash", Numeric.toHexStringNoPrefix(refBlockHash));
        rawJson.put("expiration", expiration);
        if (tx.getFeeLimit() != 0) {
            rawJson.put("fee_limit", tx.getFeeLimit());
        }
        rawJson.put("timestamp", tx.getTimestamp());
        JSONObject json = new JSONObject(true);
        json.put("raw_data", rawJson);
        json.put("raw_data_hex", Numeric.toHexStringNoPrefix(raw));
        json.put("signature", new JSONArray(Arrays.asList(Numeric.toHexStringNoPrefix(tronV(signature)))));
        json.put("txID", Numeric.toHexStringNoPrefix(id));
        json.put("visible", false);
        return Tron.SigningOutput.newBuilder()
                .setId(ByteString.copyFrom(id))
                .setSignature(ByteString.copyFrom(signature))
                .setJson(json.toJSONString())
                .build();
    }

    /** Recovery id as 27/28 in the last byte, as Tron nodes print it. */
    private static byte[] tronV(byte[] signature) {
        byte[] copy = signature.clone();
        copy[64] += 27;
        return copy;
    }

    private static long put(JSONObject value, String name, long number) {
        value.put(name, number);
        return number;
    }

    private static long resource(String resource, JSONObject value) {
        if (resource == null || resource.isEmpty()) {
            return 0;
        }
        value.put("resource", resource);
        switch (resource) {
            case "ENERGY":
                return 1;
            case "TRON_POWER":
                return 2;
            default:
                return 0;
        }
    }

    /** 21-byte address (0x41 prefix) from Base58Check or hex, also written to the JSON value as hex. */
    private static byte[] address(String address, JSONObject value, String name) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        byte[] bytes = decodeAddress(address);
        value.put(name, Numeric.toHexStringNoPrefix(bytes));
        return bytes;
    }

    private static byte[] decodeAddress(String address) {
        byte[] bytes = Base58.decode(address);
        if (bytes == null || bytes.length != 21) {
            bytes = Numeric.hexStringToByteArray(address);
        }
        if (bytes.length != 21 || bytes[0] != 0x41) {
            throw new IllegalArgumentException("Invalid Tron address " + address);
        }
        return bytes;
    }
}
