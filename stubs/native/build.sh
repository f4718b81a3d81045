#!/bin/sh
# Builds every stubs/native/*.c into lib<name>.so in the directory given as $1 (stand-ins for the app's JNI libraries).
set -e
out="${1:?usage: build.sh OUTPUT_DIR}"
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
fi
mkdir -p "$out"
here=$(cd "$(dirname "$0")" && pwd)
for src in "$here"/*.c; do
    name=$(basename "$src" .c)
    gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$out/lib$name.so" "$src"
done
