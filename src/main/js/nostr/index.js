// Script of the bundled page file:///android_asset/nostr/index.html: the handlers NostrJsHelper calls through the
// page's WebViewJavascriptBridge. The key is the mnemonic's NIP-06 key (m/44'/1237'/0'/0/0); keys go back and forth as
// hex, public keys x-only (BIP-340), as NostrDAppProviderActivity hands them to the dApp.
import { HDKey } from '@scure/bip32';
import { mnemonicToSeedWebcrypto, validateMnemonic } from '@scure/bip39';
import { wordlist } from '@scure/bip39/wordlists/english.js';
import { finalizeEvent, getPublicKey } from 'nostr-tools/pure';
import { encrypt } from 'nostr-tools/nip04';
import { npubEncode } from 'nostr-tools/nip19';
import { bytesToHex, hexToBytes } from 'nostr-tools/utils';
import { serve } from '../bridge.js';

const handlers = {
  /** {mnemonic} → {address (npub), publicKey, privateKey} of the NIP-06 key of account 0 */
  async getAddressAndPublicKeyFromMnemonic(p) {
    const words = String(p.mnemonic || '').trim().split(/\s+/).join(' ');
    if (!validateMnemonic(words, wordlist)) throw new Error('invalid mnemonic');
    const key = HDKey.fromMasterSeed(await mnemonicToSeedWebcrypto(words)).derive("m/44'/1237'/0'/0/0").privateKey;
    const publicKey = getPublicKey(key);
    return { address: npubEncode(publicKey), publicKey, privateKey: bytesToHex(key) };
  },

  /** {privateKey, pubkey, message} → NIP-04 ciphertext "base64?iv=base64" to pubkey */
  nip04Encrypt(p) {
    return encrypt(hexToBytes(p.privateKey), p.pubkey, String(p.message));
  },

  /** {privateKey, event} → the event with its pubkey, id and Schnorr signature */
  signEvent(p) {
    return finalizeEvent(p.event, hexToBytes(p.privateKey));
  },
};

serve(handlers);
