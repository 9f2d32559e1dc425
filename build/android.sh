#!/usr/bin/env bash
# Android build steps Maven lacks: unpacks the classes of the AARs (target/aars) into target/classes, compiles the
# app's res/ with the AARs' res/ through Debian's aapt into target/resources.ap_ with R for every package, derives
# com.garleria.base.R2 from R, and tells Robolectric where the resources are.
# OUT=<dir> writes the resources and R somewhere else (a resource check that leaves target/ alone).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
OUT=${OUT:-$T}
AARS=$T/aars
WORK=$OUT/aar-unpacked
GEN=$OUT/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$WORK" "$GEN" "$T/classes" "$T/aar-classes"

RES_ARGS=()
PACKAGES=(com.garleria.base)
for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    if [ "$OUT" = "$T" ]; then
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$T/aar-classes" || [ $? -le 11 ]; }
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PACKAGES+=("$pkg")
    fi
done

[ "$OUT" = "$T" ] && cp -r "$T/aar-classes/." "$T/classes/"
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F "$OUT/resources.ap_"

sed -e 's/^package com.garleria.base;/package com.garleria.base;/' -e 's/public final class R {/public final class R2 {/' \
    "$GEN/com/garleria/base/R.java" > "$GEN/com/garleria/base/R2.java"

if [ "$OUT" = "$T" ]; then
    mkdir -p "$T/test-classes/com/android/tools"
    cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.zaldavo.auction
PROPS
fi
