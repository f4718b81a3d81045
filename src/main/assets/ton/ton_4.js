(function () {
  if (window.aveTon && window.aveTon.tonconnect) return;
  function call(method, params) {
    return new Promise(function (resolve) {
      function go() {
        window.WebViewJavascriptBridge.callHandler('ton_request', JSON.stringify({ method: method, params: params || [] }), function (r) {
          try { resolve(JSON.parse(r)); } catch (e) { resolve(r); }
        });
      }
      if (window.WebViewJavascriptBridge) go(); else document.addEventListener('WebViewJavascriptBridgeReady', go, { once: true });
    });
  }
  var listeners = [];
  function notify(event) { listeners.slice().forEach(function (fn) { fn(event); }); return event; }
  var tonconnect = {
    protocolVersion: 2,
    isWalletBrowser: true,
    deviceInfo: { platform: 'android', appName: 'Ave', appVersion: '1', maxProtocolVersion: 2, features: ['SendTransaction', { name: 'SendTransaction', maxMessages: 4 }] },
    walletInfo: { name: 'Ave', app_name: 'aveTon', image: '', about_url: '' },
    connect: function (protocolVersion, message) { return call('tonConnect_connect', [protocolVersion, message]).then(notify); },
    restoreConnection: function () { return call('tonConnect_reconnect', []).then(notify); },
    send: function (message) { return call('tonConnect_sendTransaction', [message]); },
    listen: function (callback) {
      listeners.push(callback);
      return function () { var i = listeners.indexOf(callback); if (i >= 0) listeners.splice(i, 1); };
    }
  };
  var ton = {
    isTonWallet: true,
    send: function (method, params) { return call(method, params || []); },
    on: function () { },
    tonconnect: tonconnect
  };
  window.aveTon = ton;
  window.ton = window.ton || ton;
})();
