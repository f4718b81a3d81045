(function () {
  if (window.unisat && window.unisat.__bridged) return;
  function call(method, params, extra) {
    var req = { method: method, params: params || {} };
    for (var k in extra || {}) req[k] = extra[k];
    return new Promise(function (resolve) {
      function go() {
        window.WebViewJavascriptBridge.callHandler('unisat_request', JSON.stringify(req), function (r) {
          try { resolve(JSON.parse(r)); } catch (e) { resolve(r); }
        });
      }
      if (window.WebViewJavascriptBridge) go(); else document.addEventListener('WebViewJavascriptBridgeReady', go, { once: true });
    });
  }
  var accounts = [];
  var listeners = {};
  var unisat = {
    __bridged: true,
    requestAccounts: function () {
      return call('requestAccounts').then(function (a) {
        accounts = Array.isArray(a) ? a : [a];
        (listeners.accountsChanged || []).forEach(function (fn) { fn(accounts); });
        return accounts;
      });
    },
    getAccounts: function () { return Promise.resolve(accounts); },
    getPublicKey: function () { return call('getPublicKey'); },
    getNetwork: function () { return Promise.resolve('livenet'); },
    sendBitcoin: function (toAddress, satoshis, options) {
      return call('sendBitcoin', { toAddress: toAddress, satoshis: String(satoshis), feeRate: String((options || {}).feeRate || '') });
    },
    sendInscription: function (toAddress, inscriptionId, options) {
      return call('sendInscription', { toAddress: toAddress, inscriptionId: inscriptionId, feeRate: String((options || {}).feeRate || '') });
    },
    inscribeTransfer: function (ticker, amount) { return call('inscribeTransfer', { ticker: ticker, amount: amount }); },
    signMessage: function (text, type) { return call('signMessage', { text: text, type: type || 'ecdsa' }); },
    signPsbt: function (psbtHex, options) { return call('signPsbt', { psbtHex: psbtHex, options: options || {} }); },
    signPsbts: function (psbtHexs, options) { return call('multiSignPsbt', { psbtHexs: psbtHexs, options: options || {} }); },
    callOpenApi: function (url, apiMethod, data) {
      return call('callOpenApi', {}, { url: url, apiMethod: apiMethod || 'get', data: data ? JSON.stringify(data) : '' });
    },
    on: function (ev, fn) { (listeners[ev] = listeners[ev] || []).push(fn); },
    removeListener: function (ev, fn) { var l = listeners[ev] || []; var i = l.indexOf(fn); if (i >= 0) l.splice(i, 1); }
  };
  window.unisat = unisat;
})();
