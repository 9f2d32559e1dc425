#!/usr/bin/env bash
# Android build steps Maven lacks: unpacks the classes of the AARs (target/aars) into target/classes, compiles the
# app's res/ with the AARs' res/ through Debian's aapt into target/resources.ap_ with R for every package, derives
# com.garleria.base.R2 from R, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
AARS=$T/aars
WORK=$T/aar-unpacked
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$WORK" "$GEN" "$T/classes"

RES_ARGS=()
PACKAGES=(com.garleria.base)
for aar in "$AARS"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$T/classes" || [ $? -le 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && PACKAGES+=("$pkg")
    fi
done

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
    -I "$FRAMEWORK" --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" -F "$T/resources.ap_"

sed -e 's/public final class R {/public final class R2 {/' \
    "$GEN/com/garleria/base/R.java" > "$GEN/com/garleria/base/R2.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.zaldavo.auction
PROPS
