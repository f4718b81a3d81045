(function () {
  if (window.trustwallet && window.trustwallet.Provider) return;
  var tw = window.trustwallet = window.trustwallet || {};
  var pending = tw._pending = tw._pending || {};
  var nextId = 1;
  window._rpcRequest = window._rpcRequest || {};

  function hex(n) { return '0x' + Number(n).toString(16); }
  function settle(id, err, result) {
    var p = pending[id];
    if (!p) return;
    delete pending[id];
    if (err) { var e = new Error(err); e.code = 4001; p.reject(e); } else { p.resolve(result); }
  }
  function Emitter() { this._listeners = {}; }
  Emitter.prototype.on = function (ev, fn) { (this._listeners[ev] = this._listeners[ev] || []).push(fn); return this; };
  Emitter.prototype.removeListener = function (ev, fn) {
    var l = this._listeners[ev] || []; var i = l.indexOf(fn); if (i >= 0) l.splice(i, 1); return this;
  };
  Emitter.prototype.off = Emitter.prototype.removeListener;
  Emitter.prototype.emit = function (ev) {
    var args = Array.prototype.slice.call(arguments, 1);
    (this._listeners[ev] || []).slice().forEach(function (fn) { fn.apply(null, args); });
  };
  Emitter.prototype.sendResponse = function (id, result) { settle(id, null, result); };
  Emitter.prototype.sendError = function (id, message) { settle(id, message || 'error'); };
  function post(network, name, object, type) {
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      pending[id] = { resolve: resolve, reject: reject };
      var msg = { id: id, name: name, object: object || {}, network: network };
      if (type) msg.type = type;
      tw.postMessage(msg);
    });
  }

  function rpc(network, method, params) {
    var id = nextId++;
    return new Promise(function (resolve, reject) {
      window._rpcRequest[id] = function (res) {
        delete window._rpcRequest[id];
        if (res && res.error) reject(res.error); else resolve(res && res.result !== undefined ? res.result : res);
      };
      tw.postMessage({ id: id, name: 'rpcRequest', object: { jsonrpc: '2.0', id: id, method: method, params: params }, network: network });
    });
  }

  function Provider(config) {
    Emitter.call(this);
    this.isTrust = true;
    this._apply(config.ethereum || {});
  }
  Provider.prototype = Object.create(Emitter.prototype);
  Provider.prototype._apply = function (c) {
    if (c.address !== undefined) this.address = c.address ? String(c.address).toLowerCase() : '';
    if (c.chainId !== undefined) { this.chainId = hex(c.chainId); this.networkVersion = String(Number(c.chainId)); }
    if (c.rpcUrl !== undefined) this.rpcUrl = c.rpcUrl;
    this.selectedAddress = this.address || null;
  };
  Provider.prototype.setAddress = function (address) {
    var changed = (address || '').toLowerCase() !== this.address;
    this._apply({ address: address });
    if (changed) this.emit('accountsChanged', this.address ? [this.address] : []);
  };
  Provider.prototype.setConfig = function (config) {
    var old = this.chainId;
    this._apply(config.ethereum || {});
    if (old !== this.chainId) { this.emit('chainChanged', this.chainId); this.emit('networkChanged', this.networkVersion); }
  };
  Provider.prototype.isConnected = function () { return true; };
  Provider.prototype.enable = function () { return this.request({ method: 'eth_requestAccounts' }); };
  Provider.prototype.request = function (args) {
    var m = args.method, p = args.params || [];
    switch (m) {
      case 'eth_accounts': return Promise.resolve(this.address ? [this.address] : []);
      case 'eth_coinbase': return Promise.resolve(this.address || null);
      case 'eth_chainId': return Promise.resolve(this.chainId);
      case 'net_version': return Promise.resolve(this.networkVersion);
      case 'eth_requestAccounts': return post('ethereum', 'requestAccounts', {});
      case 'eth_sendTransaction': return post('ethereum', 'signTransaction', p[0]);
      case 'eth_sign': return post('ethereum', 'signMessage', { data: p[1] });
      case 'personal_sign': return post('ethereum', 'signPersonalMessage', { data: p[0] });
      case 'eth_signTypedData':
      case 'eth_signTypedData_v3':
      case 'eth_signTypedData_v4':
        return post('ethereum', 'signTypedMessage', { data: typeof p[1] === 'string' ? p[1] : JSON.stringify(p[1]) });
      case 'wallet_addEthereumChain': return post('ethereum', 'addEthereumChain', p[0]);
      case 'wallet_switchEthereumChain': return post('ethereum', 'switchEthereumChain', p[0]);
      default: return rpc('ethereum', m, p);
    }
  };
  Provider.prototype.sendAsync = function (payload, cb) {
    this.request(payload).then(function (r) { cb(null, { jsonrpc: '2.0', id: payload.id, result: r }); }, function (e) { cb(e); });
  };
  Provider.prototype.send = function (a, b) {
    if (typeof a === 'string') return this.request({ method: a, params: b });
    if (typeof b === 'function') return this.sendAsync(a, b);
    return this.request(a);
  };

  var B58 = '123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz';
  function b58encode(bytes) {
    var digits = [0];
    for (var i = 0; i < bytes.length; i++) {
      var carry = bytes[i];
      for (var j = 0; j < digits.length; j++) { carry += digits[j] << 8; digits[j] = carry % 58; carry = (carry / 58) | 0; }
      while (carry) { digits.push(carry % 58); carry = (carry / 58) | 0; }
    }
    var s = '';
    for (var k = 0; k < bytes.length && bytes[k] === 0; k++) s += '1';
    for (var q = digits.length - 1; q >= 0; q--) s += B58[digits[q]];
    return bytes.length ? s : '';
  }
  function b58decode(str) {
    var bytes = [0];
    for (var i = 0; i < str.length; i++) {
      var carry = B58.indexOf(str[i]);
      if (carry < 0) throw new Error('bad base58');
      for (var j = 0; j < bytes.length; j++) { carry += bytes[j] * 58; bytes[j] = carry & 0xff; carry >>= 8; }
      while (carry) { bytes.push(carry & 0xff); carry >>= 8; }
    }
    for (var k = 0; k < str.length && str[k] === '1'; k++) bytes.push(0);
    return Uint8Array.from(bytes.reverse());
  }
  tw.base58 = { encode: b58encode, decode: b58decode };

  function SolanaProvider(config) {
    Emitter.call(this);
    this.isTrust = true;
    this.network = 'solana';
    this.cluster = (config.solana || {}).cluster;
    this.publicKey = null;
    this.isConnected = false;
  }
  SolanaProvider.prototype = Object.create(Emitter.prototype);
  SolanaProvider.prototype._post = function (name, object) { return post(this.network, name, object, this.type); };
  SolanaProvider.prototype.setAddress = function (address) {
    this.publicKey = address ? { toString: function () { return address; }, toBase58: function () { return address; } } : null;
    this.isConnected = !!address;
  };
  SolanaProvider.prototype.connect = function () {
    var self = this;
    return this._post('requestAccounts', {}).then(function (accounts) {
      var a = Array.isArray(accounts) ? accounts[0] : accounts;
      self.setAddress(a);
      self.emit('connect', self.publicKey);
      return { publicKey: self.publicKey };
    });
  };
  SolanaProvider.prototype.disconnect = function () { this.setAddress(null); this.emit('disconnect'); return Promise.resolve(); };
  SolanaProvider.prototype.signTransaction = function (tx) {
    var versioned = !tx.serializeMessage;
    var message = versioned ? tx.message.serialize() : tx.serializeMessage();
    return this._post('signRawTransaction', { raw: b58encode(message) }).then(function (sig) {
      var bytes = b58decode(sig);
      if (versioned) tx.signatures[0] = bytes; else tx.addSignature(tx.feePayer, bytes);
      return tx;
    });
  };
  SolanaProvider.prototype.signAllTransactions = function (txs) {
    var self = this, out = [];
    return txs.reduce(function (p, tx) {
      return p.then(function () { return self.signTransaction(tx).then(function (t) { out.push(t); }); });
    }, Promise.resolve()).then(function () { return out; });
  };
  SolanaProvider.prototype.signAndSendTransaction = function (tx) {
    var self = this;
    return this.signTransaction(tx).then(function (signed) {
      var raw = b58encode(signed.serialize());
      return self.request({ method: 'sendTransaction', params: [raw, { encoding: 'base58' }] }).then(function (signature) { return { signature: signature }; });
    });
  };
  SolanaProvider.prototype.request = function (args) {
    var m = args.method, p = args.params || {};
    if (m === 'connect') return this.connect();
    if (m === 'disconnect') return this.disconnect();
    if (m === 'signTransaction') return this.signTransaction(p.transaction || p);
    if (m === 'signAllTransactions') return this.signAllTransactions(p.transactions || p);
    return rpc(this.network, m, p);
  };

  tw.Provider = Provider;
  tw.SolanaProvider = SolanaProvider;
  tw.Emitter = Emitter;
  tw.post = post;
  tw.rpc = rpc;
  tw.postMessage = tw.postMessage || function (json) { window._tw_.postMessage(JSON.stringify(json)); };
  try { Object.defineProperty(window, 'solana', { configurable: true, get: function () { return tw.solana; }, set: function (v) { tw.solana = v; } }); } catch (e) { }
})();
