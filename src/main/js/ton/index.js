// Script of the bundled page file:///android_asset/ton/index.html: the handlers TonJsHelper calls through the page's
// WebViewJavascriptBridge. The key is the wallet's 32-byte ed25519 private key (hex); the wallet is its v4 r2 contract
// (workchain 0, wallet id 698983191). Each handler answers the signed external message as a Base64 BOC, which the app
// broadcasts; the first message of a wallet (seqno 0) carries its state init.
import './buffer-global.js';
import { Address, Cell, SendMode, beginCell, external, internal, loadStateInit, storeMessage, toNano } from '@ton/core';
import { keyPairFromSeed } from '@ton/crypto';
import { WalletContractV4 } from '@ton/ton/dist/wallets/WalletContractV4';
import { serve } from '../bridge.js';

const TIMEOUT = 60;

function keyPair(secretKey) {
  const t = String(secretKey || '').replace(/^0x/, '');
  if (!/^[0-9a-fA-F]{64}$/.test(t)) throw new Error('not a private key');
  return keyPairFromSeed(Buffer.from(t, 'hex'));
}

/** The wallet's external message carrying the messages, signed with the key, as a Base64 BOC. */
function signedBoc(key, seqno, messages, validUntil) {
  const wallet = WalletContractV4.create({ workchain: 0, publicKey: key.publicKey });
  const now = Math.floor(Date.now() / 1000);
  const timeout = validUntil ? Number(validUntil) : now + TIMEOUT;
  const n = Number(seqno) || 0;
  const body = wallet.createTransfer({ seqno: n, secretKey: key.secretKey, messages, sendMode: SendMode.PAY_GAS_SEPARATELY + SendMode.IGNORE_ERRORS, timeout });
  const message = external({ to: wallet.address, init: n === 0 ? wallet.init : undefined, body });
  return beginCell().store(storeMessage(message)).endCell().toBoc().toString('base64');
}

const handlers = {
  /** A TON Connect dApp's sendTransaction: {transaction: {valid_until, messages: [{address, amount, payload, stateInit}]}, secretKey, seqno} → {boc}. */
  tonConnect_sendTransaction(p) {
    const tx = typeof p.transaction === 'string' ? JSON.parse(p.transaction) : p.transaction;
    const messages = (tx.messages || []).map((m) => internal({
      to: m.address,
      value: BigInt(m.amount),
      bounce: Address.isFriendly(m.address) ? Address.parseFriendly(m.address).isBounceable : true,
      body: m.payload ? Cell.fromBase64(m.payload) : undefined,
      init: m.stateInit ? loadStateInit(Cell.fromBase64(m.stateInit).beginParse()) : undefined,
    }));
    if (!messages.length) throw new Error('no messages');
    return { boc: signedBoc(keyPair(p.secretKey), p.seqno, messages, tx.valid_until) };
  },

  /** TEP-62 transfer of an NFT item the wallet owns: {toAddress, nftItemAddress, amount, forwardAmount, forwardPayload, secretKey, seqno, version} → the BOC. */
  transferNftItem(p) {
    if (p.version && p.version !== 'v4R2') throw new Error('wallet version ' + p.version);
    const key = keyPair(p.secretKey);
    const owner = WalletContractV4.create({ workchain: 0, publicKey: key.publicKey }).address;
    const forward = p.forwardPayload ? beginCell().storeUint(0, 32).storeStringTail(String(p.forwardPayload)).endCell() : null;
    const body = beginCell()
      .storeUint(0x5fcc3d14, 32)
      .storeUint(0, 64)
      .storeAddress(Address.parse(p.toAddress))
      .storeAddress(owner)
      .storeBit(false)
      .storeCoins(toNano(String(p.forwardAmount || '0')))
      .storeMaybeRef(forward)
      .endCell();
    const message = internal({ to: Address.parse(p.nftItemAddress), value: toNano(String(p.amount)), bounce: true, body });
    return signedBoc(key, p.seqno, [message]);
  },
};

serve(handlers, (name, message) => {
  console.log(name + ': ' + message);
  // TonJsHelper takes an empty NFT-transfer reply as a failed transfer
  return name === 'transferNftItem' ? '' : JSON.stringify({ error: name + ': ' + message });
});
