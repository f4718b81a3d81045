// The part every page script shares: each of the page's handlers answers the app's request through the page's
// WebViewJavascriptBridge, once the bridge is there. A handler's result goes back as it is when a string, else as
// JSON; a failure as failed(name, message), by default {error: "<name>: <message>"}.
export function serve(handlers, failed = (name, message) => JSON.stringify({ error: name + ': ' + message })) {
  function register() {
    for (const name of Object.keys(handlers)) {
      window.WebViewJavascriptBridge.registerHandler(name, (data, respond) => {
        Promise.resolve()
          .then(() => handlers[name](JSON.parse(data)))
          .then((r) => respond(typeof r === 'string' ? r : JSON.stringify(r)),
            (e) => respond(failed(name, e && e.message ? e.message : String(e))));
      });
    }
  }
  if (window.WebViewJavascriptBridge) register();
  else document.addEventListener('WebViewJavascriptBridgeReady', register, { once: true });
}
