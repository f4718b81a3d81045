#!/usr/bin/env bash
# Assets step: stages src/main/assets in $T/assets with the page scripts built from src/main/js: each folder holds a
# page's index.js with its package.json and package-lock.json; npm ci installs the lock in $T/js/<page> (again only
# when the lock changes) and esbuild bundles index.js (with bridge.js, the bridge side the pages share) into
# $T/assets/<page>/bundle.js. aapt and Robolectric read the staged folder.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/../../.." && pwd)
rm -rf "$T/assets"
mkdir -p "$T/assets"
cp -r "$B/src/main/assets/." "$T/assets/"
for lock in "$B"/src/main/js/*/package-lock.json; do
  d=$(dirname "$lock") n=$(basename "$(dirname "$lock")") w="$T/js/$(basename "$(dirname "$lock")")"
  if ! cmp -s "$lock" "$w/installed.lock"; then
    rm -rf "$w"
    mkdir -p "$w"
    cp "$d/package.json" "$lock" "$w/"
    (cd "$w" && npm ci --no-audit --no-fund --loglevel=error)
    cp "$lock" "$w/installed.lock"
  fi
  NODE_PATH="$w/node_modules" "$w/node_modules/.bin/esbuild" "$d/index.js" --bundle --format=iife --target=es2020 \
    --minify --log-level=warning --outfile="$T/assets/$n/bundle.js"
done
