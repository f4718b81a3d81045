#!/bin/sh
# Regenerates the Trust Wallet Core stand-in messages (stubs/java/wallet/core/jni/proto) from these .proto files with protoc's lite generator (Debian protobuf-compiler 3.21).
set -e
here=$(cd "$(dirname "$0")" && pwd)
out=$(mktemp -d)
(cd "$here" && protoc --java_out=lite:"$out" *.proto)
for f in "$out"/wallet/core/jni/proto/*.java; do
    n=$(basename "$f" .java)
    { echo "// Stand-in for Trust Wallet Core's $n proto messages: protoc 3.21 (lite) output of stubs/proto/$n.proto."; cat "$f"; } > "$here/../java/wallet/core/jni/proto/$n.java"
done
rm -rf "$out"
