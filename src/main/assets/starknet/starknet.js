(function () {
  if (window.starknet && window.starknet.__bridged) return;
  var nodeUrl = '';
  function bridge(fn) {
    if (window.WebViewJavascriptBridge) fn(); else document.addEventListener('WebViewJavascriptBridgeReady', fn, { once: true });
  }
  function call(method, params) {
    return new Promise(function (resolve) {
      bridge(function () {
        window.WebViewJavascriptBridge.callHandler('starknet_request', JSON.stringify({ method: method, params: params || {} }), function (r) {
          try { resolve(JSON.parse(r)); } catch (e) { resolve(r); }
        });
      });
    });
  }
  bridge(function () {
    window.WebViewJavascriptBridge.registerHandler('setWalletNodeUrl', function (url, respond) {
      nodeUrl = url;
      if (respond) respond('ok');
    });
  });
  var listeners = {};
  var wallet = {
    __bridged: true,
    id: 'ave', name: 'Ave', version: '1', icon: '',
    isConnected: false,
    selectedAddress: undefined,
    account: undefined,
    provider: {
      getNodeUrl: function () { return nodeUrl; },
      callContract: function (call, block) {
        return fetch(nodeUrl, {
          method: 'POST', headers: { 'Content-Type': 'application/json' },
          body: JSON.stringify({ jsonrpc: '2.0', id: 1, method: 'starknet_call', params: { request: call, block_id: block || 'latest' } })
        }).then(function (r) { return r.json(); }).then(function (j) { return j.result; });
      }
    },
    request: function (call) {
      var type = call.type || call.method;
      if (type === 'wallet_requestAccounts') return wallet.enable();
      if (type === 'starknet_addInvokeTransaction' || type === 'wallet_addInvokeTransaction') {
        var p = call.params || {};
        return call2(p.calls || p);
      }
      return Promise.reject(new Error(type + ' is not supported'));
    },
    enable: function () {
      return call('wallet_requestAccounts').then(function (accounts) {
        var address = Array.isArray(accounts) ? accounts[0] : accounts;
        wallet.isConnected = !!address;
        wallet.selectedAddress = address;
        wallet.account = { address: address, execute: function (calls) { return call2(Array.isArray(calls) ? calls : [calls]); } };
        (listeners.accountsChanged || []).forEach(function (fn) { fn([address]); });
        return [address];
      });
    },
    isPreauthorized: function () { return Promise.resolve(wallet.isConnected); },
    on: function (ev, fn) { (listeners[ev] = listeners[ev] || []).push(fn); },
    off: function (ev, fn) { var l = listeners[ev] || []; var i = l.indexOf(fn); if (i >= 0) l.splice(i, 1); }
  };
  function call2(calls) { return call('starknet_addInvokeTransaction', { calls: calls }); }
  window.starknet = wallet;
  window.starknet_ave = wallet;
})();
