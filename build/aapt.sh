#!/bin/sh
# Makes R (for the app and for each library with resources) and the resource APK with Debian's aapt,
# and writes the file that tells Robolectric where they are.
# $1: src/main (AndroidManifest.xml, res)   $2: the libraries' unpacked res (android-libs/target/aars)
# $3: the module's target directory
set -e
main=$1; aars=$2; target=$3
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
set --
pkgs=""
for d in "$aars"/*/; do
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M "$main/AndroidManifest.xml" -S "$main/res" "$@" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "${pkgs#:}"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalvatro.v3
PROPS
