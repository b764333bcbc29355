#!/usr/bin/env bash
# Maven's part for Android (run from pom.xml): unpacks the AARs that copy-dependencies put in
# <build>/aars, puts their classes on the class path (<build>/classes), rewrites the two aapt2-only
# forms in their values that Debian's aapt v1 rejects, and packages the app's resources with theirs:
# the R classes of the app and of every library (<build>/generated-sources/r), the resource APK that
# Robolectric loads (<build>/resources.ap_) and the class-path file that points Robolectric at it.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
sources=(-S "$root/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qqo "$dir/classes.jar" -d "$out/classes" -x "META-INF/*" 2>/dev/null || true
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
            s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
            s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
        sources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
    "${sources[@]}" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/resources.ap_" \
    "$root/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
