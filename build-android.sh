#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# listed the resolved AAR files in target/aar/main.txt (compile/provided) and target/aar/test.txt.
#  1. unpacks each AAR; its classes.jar (+ libs/*.jar) go into target/classes or target/test-classes
#  2. aapt: the app's res/ + every main AAR's res/ -> R.java for com.gallelia.longyue and for each
#     library package that has resources, plus the resource apk target/resources.ap_
#  3. writes com/android/tools/test_config.properties (read by Robolectric) onto the test class path
set -euo pipefail
BASE=$1
T=$2
APP_PKG=com.gallelia.longyue
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

GEN=$T/generated-sources/r
rm -rf "$T/aar/unpacked" "$GEN"
mkdir -p "$T/aar/unpacked" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

RES_ARGS=()
EXTRA_PKGS=()
n=0
unpack() {  # $1 = file listing .aar paths, $2 = class output folder, $3 = "res" to give its res/ to aapt
  local aar d pkg j list
  [ -s "$1" ] || return 0
  IFS=: read -r -a list < <(tr -d '\n' < "$1"; echo)
  for aar in "${list[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    d=$T/aar/unpacked/$n-$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    if [ "$3" = res ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      pkg=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      RES_ARGS+=(-S "$d/res")
      EXTRA_PKGS+=("$pkg")
    fi
  done
}
unpack "$T/aar/main.txt" "$T/classes" res
unpack "$T/aar/test.txt" "$T/test-classes" nores

EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
# On a clash the first -S wins, so the app's own res/ comes first.
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-android.sh: $n AARs unpacked; R.java for $APP_PKG${EXTRA:+:$EXTRA}"
