(function () {
  if (window.tronWeb && window.tronWeb.__bridged) return;
  function call(handler, data) {
    return new Promise(function (resolve) {
      function go() {
        window.WebViewJavascriptBridge.callHandler(handler, JSON.stringify(data), function (r) {
          try { resolve(JSON.parse(r)); } catch (e) { resolve(r); }
        });
      }
      if (window.WebViewJavascriptBridge) go(); else document.addEventListener('WebViewJavascriptBridgeReady', go, { once: true });
    });
  }
  var tronWeb = {
    __bridged: true,
    ready: false,
    defaultAddress: { base58: false, hex: false },
    fullNode: { host: 'https://api.trongrid.io' },
    setAddress: function (address) {
      tronWeb.defaultAddress = { base58: address, hex: false };
      tronWeb.ready = !!address;
      tronLink.ready = tronWeb.ready;
      window.postMessage({ message: { action: 'setAccount', data: { address: address } } }, '*');
    },
    trx: {
      // a text (hex) is a message, signed with the TRON header; anything else is a transaction
      sign: function (transaction) { return call(typeof transaction === 'string' ? 'tron_signMessage' : 'tron_sign', [transaction]); },
      signMessageV2: function (message) { return call('tron_signMessageV2', [message]); },
      sendRawTransaction: function (signed) {
        return fetch(tronWeb.fullNode.host + '/wallet/broadcasttransaction', {
          method: 'POST', headers: { 'Content-Type': 'application/json' }, body: JSON.stringify(signed)
        }).then(function (r) { return r.json(); });
      }
    },
    request: function (args) { return tronLink.request(args); }
  };
  var tronLink = {
    ready: false,
    tronWeb: tronWeb,
    request: function (args) {
      return call('tron_request', { method: args.method, params: args.params || {} }).then(function (res) {
        if (res && res.code === 200) tronLink.ready = true;
        return res;
      });
    }
  };
  window.tronWeb = tronWeb;
  window.tronLink = tronLink;
})();
