(function () {
  if (window.__suiBridged) return;
  window.__suiBridged = true;
  function call(method, data) {
    return new Promise(function (resolve) {
      function go() {
        window.WebViewJavascriptBridge.callHandler('sui_request', JSON.stringify({ method: method, data: data || {} }), function (r) {
          try { resolve(JSON.parse(r)); } catch (e) { resolve(r); }
        });
      }
      if (window.WebViewJavascriptBridge) go(); else document.addEventListener('WebViewJavascriptBridgeReady', go, { once: true });
    });
  }
  function bytesToBase64(b) { var s = ''; for (var i = 0; i < b.length; i++) s += String.fromCharCode(b[i]); return btoa(s); }
  function serialize(tx) {
    if (typeof tx === 'string') return Promise.resolve(tx);
    if (tx instanceof Uint8Array) return Promise.resolve(bytesToBase64(tx));
    if (tx && typeof tx.build === 'function') return Promise.resolve(tx.build()).then(bytesToBase64);
    return Promise.resolve(tx && tx.serialize ? tx.serialize() : JSON.stringify(tx));
  }
  var accounts = [];
  var listeners = {};
  var wallet = {
    version: '1.0.0',
    name: 'Ave',
    icon: 'data:image/svg+xml;base64,PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHdpZHRoPSIxIiBoZWlnaHQ9IjEiLz4=',
    chains: ['sui:mainnet'],
    get accounts() { return accounts; },
    features: {
      'standard:connect': {
        version: '1.0.0',
        connect: function () {
          return call('connect').then(function (address) {
            accounts = [{ address: address, publicKey: new Uint8Array(0), chains: ['sui:mainnet'], features: ['sui:signTransactionBlock', 'sui:signPersonalMessage'] }];
            (listeners.change || []).forEach(function (fn) { fn({ accounts: accounts }); });
            return { accounts: accounts };
          });
        }
      },
      'standard:disconnect': { version: '1.0.0', disconnect: function () { accounts = []; return Promise.resolve(); } },
      'standard:events': {
        version: '1.0.0',
        on: function (ev, fn) {
          (listeners[ev] = listeners[ev] || []).push(fn);
          return function () { var l = listeners[ev]; l.splice(l.indexOf(fn), 1); };
        }
      },
      'sui:signTransactionBlock': {
        version: '1.0.0',
        signTransactionBlock: function (input) {
          return serialize(input.transactionBlock).then(function (tx) { return call('signTransactionBlock', { transactionBlock: tx }); })
            .then(function (r) { return { transactionBlockBytes: r.bytes, signature: r.signature }; });
        }
      },
      'sui:signPersonalMessage': {
        version: '1.0.0',
        signPersonalMessage: function (input) { return call('signPersonalMessage', { message: bytesToBase64(input.message) }); }
      }
    }
  };
  function register(api) { api.register(wallet); }
  window.addEventListener('wallet-standard:app-ready', function (e) { register(e.detail); });
  try {
    window.dispatchEvent(new CustomEvent('wallet-standard:register-wallet', { bubbles: false, cancelable: false, detail: register }));
  } catch (e) { }
})();
