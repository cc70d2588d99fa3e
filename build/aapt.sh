#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class paths) and links res/ into R.java
# and a resource APK with Debian's aapt; Robolectric finds both through test_config.properties.
set -euo pipefail
out=target; mkdir -p $out/generated-sources/r $out/classes $out/test-classes
for a in $out/test-aars/*.aar; do
  [ -e "$a" ] || continue
  unzip -qo "$a" classes.jar -d "${a%.aar}" && unzip -qo "${a%.aar}/classes.jar" -d $out/test-classes -x 'META-INF/*'
done
args=(); pkgs=()
for a in $out/aars/*.aar; do
  d=${a%.aar}; [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$a" -d "$d"; }
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && args+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "$extra"
mkdir -p $out/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$out/resources.ap_" briroza.xinglian > $out/classes/com/android/tools/test_config.properties
