(function () {
  var tw = window.trustwallet;
  if (!tw || !tw.SolanaProvider || window.solflare) return;
  var provider = new tw.SolanaProvider({});
  provider.type = 'solflare';
  provider.isSolflare = true;
  window.solflare = provider;
})();
