#!/usr/bin/env bash
# Resource step: unpacks the AARs Maven copied to $T/aars (classes onto the class path in $T/classes, res for
# linking), then links the app's and the libraries' resources with Debian's aapt (v1) into $T/resources.ap_
# and generates R for ai.ave.platform and for each library package that reads its own R.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
res=() pkgs=()
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar) d="$T/aar/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/MANIFEST.MF" "module-info.class" 2>/dev/null || true
    done
    # constraintlayout redeclares android: attrs with a format, which aapt v1 refuses
    case "$n" in constraintlayout-*)
      sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' "$d"/res/values/values.xml;;
    esac
    # aapt v1 knows <item type="id"> but not the newer <id> tag
    [ -d "$d/res/values" ] && sed -i -E 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' "$d"/res/values/*.xml
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# ids that material's timepicker layouts use before they declare them
extra="$T/aar-extra/res/values"; mkdir -p "$extra"
cat > "$extra/ids.xml" <<'XML'
<resources>
  <item type="id" name="material_clock_period_am_button"/>
  <item type="id" name="material_clock_period_pm_button"/>
  <item type="id" name="material_timepicker_ok_button"/>
</resources>
XML
assets=()
[ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
# the assets staged with the built page scripts (src/main/js/build.sh)
[ -d "$T/assets" ] && assets=(-A "$T/assets")
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^ai\.ave\.platform$' | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" -S "$T/aar-extra/res" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra_pkgs"
