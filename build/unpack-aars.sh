#!/bin/sh
# Unpacks the AARs and jars copied into $1 (target/deps) into $2 (target/classes):
# each AAR's classes.jar and libs/*.jar, each jar as it is. Each AAR's res goes to
# $3/<artifact>/res, rewritten for Debian's aapt (which predates aapt2 and knows API 29):
# <id name="x"/> becomes <item name="x" type="id"/>, android:lStar goes, -v30+ folders go.
# Its R.txt goes beside it, so that the app's build can name the packages that have resources.
set -e
deps=$1; classes=$2; res=$3
mkdir -p "$classes" "$res"
for f in "$deps"/*.jar; do [ -e "$f" ] && unzip -qo "$f" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$classes"; done
for f in "$deps"/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar); tmp="$res/$name"
  rm -rf "$tmp"; mkdir -p "$tmp"; unzip -qo "$f" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -x 'META-INF/versions/*' 'module-info.class' -d "$classes"
  for j in "$tmp"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -x 'META-INF/versions/*' 'module-info.class' -d "$classes"; done
  rm -f "$tmp/classes.jar"; rm -rf "$tmp/libs" "$tmp/jni"
  if [ -d "$tmp/res" ]; then
    find "$tmp/res" -maxdepth 1 -type d -name '*-v[3-9][0-9]*' -exec rm -rf {} +
    find "$tmp/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
      -e 's# android:lStar="[^"]*"##g' {} +
  fi
done
