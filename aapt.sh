#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar/.
# 1) unzips each AAR's classes.jar into target/classes (so it is on the compile and test class path)
# 2) runs Debian's aapt (v1) over src/main/res + every AAR's res/ -> R.java for the app and each library package,
#    and target/resources.ap_ (binary resources for Robolectric, see src/test/resources/com/android/tools/test_config.properties)
set -euo pipefail
cd "$(dirname "$0")"
T=target; RES=(); PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] || continue
  # aapt2-only shorthand <id name="x"/> (lifecycle >= 2.3, savedstate >= 1.1 ...) -> aapt1 form
  [ ! -f "$d/res/values/values.xml" ] || sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
  RES+=(-S "$d/res")
  PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
[ ! -d src/main/assets ] || RES+=(-A src/main/assets)
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J $T/generated-sources/r -F $T/resources.ap_
