#!/usr/bin/env bash
# Build step (generate-sources): Maven puts no .aar on a classpath, so this unpacks each AAR's
# classes where compile and tests see them, and runs Debian's aapt over the app's resources and the
# AARs' resources to make R for the app and every library package, and resources.ap_ for Robolectric.
set -e
t=target
rm -rf "$t/aar" "$t/test-extra"
mkdir -p "$t/aar" "$t/classes" "$t/test-extra/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
    done
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# Robolectric's own AARs (androidx.test) are needed on the test classpath only.
for a in "$t"/test-aars/*.aar; do
    [ -f "$t/aars/$(basename "$a")" ] && continue
    d="$t/aar/test-$(basename "$a" .aar)"
    unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/test-extra"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-extra/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.aldera.wwyyz
PROPS
