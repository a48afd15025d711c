#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml). Maven puts no AAR on a class path, so this script:
#  1. takes classes.jar and libs/*.jar out of every AAR that copy-dependencies left in target/aars and merges
#     them into target/classes (kept on both compilers' class paths and on the test class path);
#  2. copies src/main/java into target/src less the files on build/excluded.txt (one path a line, '#' starts the why);
#  3. runs aapt over src/main/res and the AARs' res/: R for the app's and the libraries' packages, and the
#     resource APK and test_config.properties that Robolectric reads. aapt 1 reads the API 29 framework-res,
#     so the AARs' res/ folders for API 30 and up are left out and the rest put in its forms (aapt-compat.pl).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/classes  # no classes of files since put on the exclusion list
mkdir -p $T/classes $T/test-aar $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    if [ -d "$d/res" ]; then rm -rf "$d"/res/*-v3[0-9]*; perl build/aapt-compat.pl "$d/res"; fi
  fi
  dest=$T/classes
  case "$name" in monitor-*) dest=$T/test-aar ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' -d "$dest" 2>/dev/null || [ $? -eq 11 ]; }
  done
done

rm -rf $T/src && cp -r src/main/java $T/src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded.txt | { grep -v '^$' || true; } | while IFS= read -r p; do
  rm -f "$T/src/$p"
done

[ -f src/main/AndroidManifest.xml ] || exit 0
gen=$T/generated-sources/r
rm -rf $gen && mkdir -p $gen $T/res-apk
libres=() ; libpkgs=()
for d in $T/aar/*/; do
  case "$d" in */monitor-*) continue ;; esac
  [ -d "$d/res" ] && libres+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && libpkgs+=("$pkg")
done
pkgs=$(cat build/r-packages.txt | tr '\n' ':')$(printf '%s:' "${libpkgs[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J $gen -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs%:}" -F $T/res-apk/resources.ap_
find $gen -name R.java -exec perl build/r-compat.pl {} +
# BuildConfig, as the Android build writes it for the app's package (a debug build)
cat > $gen/ru/galtano/mobile/BuildConfig.java <<B
package ru.galtano.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ru.galtano.mobile";
  public static final String BUILD_TYPE = "debug";
}
B
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/res-apk/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=ru.galtano.mobile
P
