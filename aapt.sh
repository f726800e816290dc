#!/bin/sh
# Unpacks the AAR libraries, puts their classes into <build>/classes, and builds R.java for the app, the
# AAR libraries and the replacements in stubs/libs, plus the resource package that Robolectric loads.
# Argument: the build folder (default: target).
set -e
cd "$(dirname "$0")"
T=${1:-target}; mkdir -p "$T"; T=$(cd "$T" && pwd)
S=""; P="com.bigkoo.pickerview:com.luck.picture.lib"
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" "$T/classes"
  (cd "$d" && jar xf "$f")
  if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && jar xf "$d/classes.jar"); fi
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
if [ -d stubs/libs/res ]; then S="-S stubs/libs/res $S"; fi
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res $S --extra-packages "$P" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
for f in "$T"/test-aar-files/*.aar; do
  mkdir -p "$T/test-aar" "$T/test-classes"
  (cd "$T/test-aar" && jar xf "$f" classes.jar && cd "$T/test-classes" && jar xf "$T/test-aar/classes.jar")
done
