// Script of the bundled page file:///android_asset/unisat/index.html: the handlers BtcWalletJsHelper calls through
// the page's WebViewJavascriptBridge. Keys are WIF (compressed, mainnet); unspent outputs come from the indexer through
// the app's "unisat_request" handler (callOpenApi); signed transactions go back to the app, which broadcasts them.
import * as btc from '@scure/btc-signer';
import { HDKey } from '@scure/bip32';
import { mnemonicToSeedWebcrypto, validateMnemonic } from '@scure/bip39';
import { wordlist } from '@scure/bip39/wordlists/english.js';
import { base64, hex } from '@scure/base';
import { secp256k1, schnorr } from '@noble/curves/secp256k1.js';
import { sha256 } from '@noble/hashes/sha2.js';
import { concatBytes, utf8ToBytes } from '@noble/hashes/utils.js';
import { serve } from '../bridge.js';

const NET = btc.NETWORK;
const INDEXER = 'https://open-api.unisat.io/v1/indexer';
const POSTAGE = 546n;

function bridge() {
  return window.WebViewJavascriptBridge;
}

/** An HTTP request made by the app for the page; resolves with the response body. */
function callOpenApi(url, apiMethod, data) {
  return new Promise((resolve) => {
    bridge().callHandler('unisat_request', JSON.stringify({ method: 'callOpenApi', url, apiMethod, data }), resolve);
  });
}

/** A WIF key, or 32 bytes of hex. */
function privateKey(text) {
  const t = String(text || '').trim();
  const key = /^(0x)?[0-9a-fA-F]{64}$/.test(t) ? hex.decode(t.replace(/^0x/, '').toLowerCase()) : btc.WIF(NET).decode(t);
  if (!secp256k1.utils.isValidSecretKey(key)) throw new Error('not a private key');
  return key;
}

function payment(key, addressType) {
  const pub = secp256k1.getPublicKey(key, true);
  switch (addressType) {
    case 'Legacy':
      return btc.p2pkh(pub, NET);
    case 'segwit_native':
      return btc.p2wpkh(pub, NET);
    case 'segwit_nested':
      return btc.p2sh(btc.p2wpkh(pub, NET), NET);
    case 'segwit_taproot':
    case 'taproot':
      return btc.p2tr(pub.subarray(1), undefined, NET);
  }
  throw new Error('unknown address type ' + addressType);
}

/** The key's payment whose address is the given one. */
function ownPayment(key, address) {
  for (const type of ['Legacy', 'segwit_native', 'segwit_nested', 'segwit_taproot']) {
    const p = payment(key, type);
    if (p.address === address) return p;
  }
  throw new Error('the key does not own ' + address);
}

async function unspent(address) {
  const body = JSON.parse(await callOpenApi(INDEXER + '/address/' + address + '/utxo-data?cursor=0&size=500', 'get'));
  if (body.code !== 0) throw new Error(body.msg);
  return body.data.utxo;
}

function input(u, pay) {
  return { ...pay, txid: u.txid, index: u.vout, witnessUtxo: { script: hex.decode(u.scriptPk), amount: BigInt(u.satoshi) } };
}

function feeRate(value) {
  const rate = BigInt(Math.ceil(Number(value)));
  if (rate <= 0n) throw new Error('fee rate ' + value);
  return rate;
}

/** Picks outputs of the address without inscriptions to pay `outputs` and the fee; change goes back to it. */
async function spend(key, address, outputs, rate, required) {
  const pay = ownPayment(key, address);
  const coins = (await unspent(address)).filter((u) => !(u.inscriptions || []).length).map((u) => input(u, pay));
  const picked = btc.selectUTXO(coins, outputs, 'default', {
    changeAddress: address, feePerByte: feeRate(rate), bip69: !required, createTx: true, network: NET,
    allowLegacyWitnessUtxo: true, allowUnknownOutputs: true, requiredInputs: required,
  });
  if (!picked || !picked.tx) throw new Error('insufficient balance');
  picked.tx.sign(key);
  picked.tx.finalize();
  return picked.tx;
}

function signPsbt(psbtHex, key, options) {
  const opts = options || {};
  const tx = btc.Transaction.fromPSBT(hex.decode(psbtHex), { allowUnknownInputs: true, allowUnknownOutputs: true, allowLegacyWitnessUtxo: true });
  const listed = opts.toSignInputs && opts.toSignInputs.length ? opts.toSignInputs : null;
  const signed = [];
  for (let i = 0; i < tx.inputsLength; i++) {
    const want = listed ? listed.find((s) => s.index === i) : {};
    if (!want) continue;
    try {
      if (tx.signIdx(key, i, want.sighashTypes)) signed.push(i);
    } catch (e) {
      if (listed) throw e; // a listed input must be the key's; unlisted ones may be others'
    }
  }
  if (!signed.length) throw new Error('no input of the PSBT is the key\'s');
  if (opts.autoFinalized !== false) signed.forEach((i) => tx.finalizeIdx(i));
  return hex.encode(tx.toPSBT());
}

/** "Bitcoin Signed Message" signature (compact, compressed key), base64. */
function signMessageEcdsa(key, message) {
  const prefix = utf8ToBytes('\x18Bitcoin Signed Message:\n');
  const text = utf8ToBytes(message);
  const hash = sha256(sha256(concatBytes(prefix, btc.CompactSize.encode(BigInt(text.length)), text)));
  const sig = secp256k1.sign(hash, key, { prehash: false, format: 'recovered' });
  return base64.encode(concatBytes(new Uint8Array([31 + sig[0]]), sig.subarray(1)));
}

/** BIP-322 simple signature of the address's script, base64 of the witness. */
function signMessageBip322(key, address, message) {
  const pay = ownPayment(key, address);
  const tag = sha256(utf8ToBytes('BIP0322-signed-message'));
  const hash = sha256(concatBytes(tag, tag, utf8ToBytes(message)));
  const toSpend = new btc.Transaction({ version: 0, allowUnknownInputs: true, allowUnknownOutputs: true });
  toSpend.addOutput({ script: pay.script, amount: 0n });
  toSpend.addInput({ txid: new Uint8Array(32), index: 0xffffffff, sequence: 0, finalScriptSig: btc.Script.encode(['OP_0', hash]) });
  const toSign = new btc.Transaction({ version: 0, allowUnknownOutputs: true });
  toSign.addInput({ ...pay, txid: toSpend.id, index: 0, sequence: 0, witnessUtxo: { script: pay.script, amount: 0n } });
  toSign.addOutput({ script: btc.Script.encode(['RETURN']), amount: 0n });
  toSign.sign(key);
  toSign.finalize();
  return base64.encode(btc.RawWitness.encode(toSign.getInput(0).finalScriptWitness));
}

const handlers = {
  /** {mnemonic, hdPath ('-' for ')} → the WIF key at that path. */
  async getDerivedPrivateKey(p) {
    const words = String(p.mnemonic || '').trim().split(/\s+/).join(' ');
    if (!validateMnemonic(words, wordlist)) throw new Error('invalid mnemonic');
    const node = HDKey.fromMasterSeed(await mnemonicToSeedWebcrypto(words)).derive(String(p.hdPath).replace(/-/g, "'"));
    return btc.WIF(NET).encode(node.privateKey);
  },

  /** {privateKey, addressType} → {address, publicKey, compressedPublicKey} */
  getNewAddress(p) {
    const key = privateKey(p.privateKey);
    const pub = hex.encode(secp256k1.getPublicKey(key, true));
    return { address: payment(key, p.addressType).address, publicKey: pub, compressedPublicKey: pub };
  },

  /** {privateKey, data: {type (0 ecdsa, 1 bip322-simple), address, message}} → the signature */
  signMessage(p) {
    const key = privateKey(p.privateKey);
    const d = p.data || {};
    if (d.type === 0 || d.type === '0' || String(d.address).startsWith('1')) return signMessageEcdsa(key, String(d.message));
    return signMessageBip322(key, d.address, String(d.message));
  },

  /** {privateKey, psbtHex, options} → the signed PSBT's hex */
  signPsbt(p) {
    return signPsbt(p.psbtHex, privateKey(p.privateKey), p.options);
  },

  /** {privateKey, psbtHexs, options} → JSON array of the signed PSBTs' hex */
  multiSignPsbt(p) {
    const key = privateKey(p.privateKey);
    return JSON.stringify(p.psbtHexs.map((h, i) => signPsbt(h, key, Array.isArray(p.options) ? p.options[i] : p.options)));
  },

  /** {toAddress, satoshis, feeRate, address, publicKey, privateKey} → the signed raw transaction's hex */
  async sendBitcoin(p) {
    const key = privateKey(p.privateKey);
    const tx = await spend(key, p.address, [{ address: p.toAddress, amount: BigInt(p.satoshis) }], p.feeRate);
    return tx.hex;
  },

  /** {to, inscriptionId, feeRate, privateKey, address} → the signed raw transaction's hex (inscription first) */
  async sendInscription(p) {
    const key = privateKey(p.privateKey);
    const pay = ownPayment(key, p.address);
    const holder = (await unspent(p.address)).find((u) => (u.inscriptions || []).some((i) => i.inscriptionId === p.inscriptionId));
    if (!holder) throw new Error('no output of ' + p.address + ' holds ' + p.inscriptionId);
    const tx = await spend(key, p.address, [{ address: p.to, amount: BigInt(holder.satoshi) }], p.feeRate, [input(holder, pay)]);
    return tx.hex;
  },

  /**
   * {privateKey, ticker, amount, feeRate, address} → {rawtx, psbtHex}: rawtx commits to a Taproot script holding the
   * BRC-20 transfer inscription (key path unspendable), psbtHex reveals it to the address (a script-path spend that
   * the same key signs).
   */
  async inscribeTransfer(p) {
    const key = privateKey(p.privateKey);
    const xonly = schnorr.getPublicKey(key);
    const body = utf8ToBytes(JSON.stringify({ p: 'brc-20', op: 'transfer', tick: String(p.ticker), amt: String(p.amount) }));
    const leaf = btc.Script.encode([xonly, 'CHECKSIG', 'OP_0', 'IF', utf8ToBytes('ord'), new Uint8Array([1]),
      utf8ToBytes('text/plain;charset=utf-8'), 'OP_0', body, 'ENDIF']);
    const reveal = btc.p2tr(btc.TAPROOT_UNSPENDABLE_KEY, { script: leaf }, NET, true);
    const revealTx = (amount, txid, index) => {
      const tx = new btc.Transaction({ allowUnknownInputs: true, allowUnknownOutputs: true });
      tx.addInput({ ...reveal, txid, index, witnessUtxo: { script: reveal.script, amount } });
      tx.addOutputAddress(p.address, POSTAGE, NET);
      return tx;
    };
    // the reveal's size, from a signed trial spend
    const trial = revealTx(POSTAGE * 2n, new Uint8Array(32), 0);
    trial.sign(key);
    trial.finalize();
    const amount = POSTAGE + BigInt(trial.vsize) * feeRate(p.feeRate);
    const commit = await spend(key, p.address, [{ script: reveal.script, amount }], p.feeRate);
    let index = 0;
    while (hex.encode(commit.getOutput(index).script) !== hex.encode(reveal.script)) index++;
    return { rawtx: commit.hex, psbtHex: hex.encode(revealTx(amount, commit.id, index).toPSBT()) };
  },
};

serve(handlers);
