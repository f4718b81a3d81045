// Script of the bundled page file:///android_asset/starknet/index.html: the handlers StarkNetJsHelper calls through
// the page's WebViewJavascriptBridge. Keys come from the mnemonic at the helper's HD path (sent with "-" for "'"),
// ground into a Stark key; the account is an OpenZeppelin account (Cairo 0, public key as constructor argument and
// salt), which is what the app's deployed check reads (a class with "program"). Transactions are V1 (fees in ETH),
// sent to the node at the nodeUrl the helper passes.
import { Account, CallData, RpcProvider, addAddressPadding, constants, ec, hash, uint256 } from 'starknet';
import { HDKey } from '@scure/bip32';
import { mnemonicToSeedWebcrypto, validateMnemonic } from '@scure/bip39';
import { wordlist } from '@scure/bip39/wordlists/english.js';

/** OpenZeppelin account 0.5.1 (Cairo 0) */
const ACCOUNT_CLASS_HASH = '0x058d97f7d76e78f44905cc30cb65b91ea49a4b908a76703c54197bca90f81773';

function bridge() {
  return window.WebViewJavascriptBridge;
}

function starkKey(privateKey) {
  const t = String(privateKey || '').trim();
  if (!/^(0x)?[0-9a-fA-F]{1,64}$/.test(t)) throw new Error('not a private key');
  return '0x' + t.replace(/^0x/, '').toLowerCase();
}

/** The account of a key: its public key and the address the deploy gives it. */
function accountOf(privateKey) {
  const publicKey = ec.starkCurve.getStarkKey(privateKey);
  const address = hash.calculateContractAddressFromHash(publicKey, ACCOUNT_CLASS_HASH, [publicKey], 0);
  return { publicKey, address: addAddressPadding(address) };
}

function account(data, address) {
  const provider = new RpcProvider({ nodeUrl: data.nodeUrl });
  // the V2 setting makes starknet.js send V1 transactions, whose fee is paid in ETH
  return new Account(provider, address, starkKey(data.privateKey), '0', constants.TRANSACTION_VERSION.V2);
}

async function fromMnemonic(data) {
  const mnemonic = String(data.mnemonic || '').trim();
  if (!validateMnemonic(mnemonic, wordlist)) throw new Error('invalid mnemonic');
  const node = HDKey.fromMasterSeed(await mnemonicToSeedWebcrypto(mnemonic)).derive(data.hdPath.replace(/-/g, "'"));
  const privateKey = '0x' + ec.starkCurve.grindKey(node.privateKey);
  const { publicKey, address } = accountOf(privateKey);
  return { address, privateKey, publicKey };
}

async function fromPrivateKey(data) {
  return { address: accountOf(starkKey(data.privateKey)).address };
}

async function transfer(data) {
  const call = { contractAddress: data.contractAddress, entrypoint: 'transfer',
    calldata: CallData.compile([data.to, uint256.bnToUint256(BigInt(data.amount))]) };
  return account(data, data.from).execute(call);
}

async function deployAccount(data) {
  const { publicKey, address } = accountOf(starkKey(data.privateKey));
  if (address !== addAddressPadding(data.address)) throw new Error('the key does not own ' + data.address);
  return account(data, address).deployAccount({ classHash: ACCOUNT_CLASS_HASH, constructorCalldata: [publicKey],
    addressSalt: publicKey, contractAddress: address });
}

/** An account method with the params the helper sends ([[calls]] for execute); calls may name the entry point as the wallet API does. */
async function callAccountMethod(data) {
  const acc = account(data, data.address);
  if (typeof acc[data.method] !== 'function') throw new Error('no account method ' + data.method);
  const params = (data.params || []).map((p) => (data.method === 'execute' && Array.isArray(p) ? p.map((c) => ({
    contractAddress: c.contractAddress, entrypoint: c.entrypoint || c.entryPoint, calldata: c.calldata })) : p));
  return acc[data.method](...params);
}

function handler(work) {
  return (text, respond) => {
    Promise.resolve().then(() => work(JSON.parse(text)))
      .then((result) => respond(JSON.stringify(result)))
      .catch((e) => {
        console.error(String((e && e.stack) || e));
        respond(JSON.stringify({ error: String((e && e.message) || e) }));
      });
  };
}

function setup() {
  const b = bridge();
  b.registerHandler('getAddressAndPublicKeyFromMnemonic', handler(fromMnemonic));
  b.registerHandler('getAddressFromPrivateKey', handler(fromPrivateKey));
  b.registerHandler('transfer', handler(transfer));
  b.registerHandler('deployAccount', handler(deployAccount));
  b.registerHandler('callAccountMethod', handler(callAccountMethod));
}

if (bridge()) setup();
else document.addEventListener('WebViewJavascriptBridgeReady', setup, { once: true });
