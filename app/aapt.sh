#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt: the app's res/ plus every AAR's res/ (from the libs
# module), into target/resources.ap_ for Robolectric, with an R class for each library package.
# The checked-in R.java files of the app and of the sheets dialogs are kept instead of aapt's copies.
set -euo pipefail
root=$1
out=$2
libs=$root/libs/target/aar/main
rm -rf "$out/aar-res" "$out/generated-sources/aapt"
mkdir -p "$out/aar-res" "$out/generated-sources/aapt" "$out/assets"
args=()
pkgs=()
for manifest in $(find "$libs" -name AndroidManifest.xml | sort); do
    dir=$(dirname "$manifest")
    pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$dir/res" ]; then
        copy=$out/aar-res/${dir#$libs/}
        mkdir -p "$copy"
        cp -r "$dir/res/." "$copy/"
        # aapt (Android 10) reads neither <id name=.../> nor android:lStar
        find "$copy" -name '*.xml' -exec sed -i -e 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' \
            -e '/name="android:lStar"/d' -e 's/android:lStar="[^"]*"//g' {} +
        args+=(-S "$copy")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.fensalio.happinesscalculator$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_" -J "$out/generated-sources/aapt" --extra-packages "$extra"
rm -f "$out/generated-sources/aapt/com/fensalio/happinesscalculator/R.java"
# only the sheets R classes that are checked in (the calendar's is not: aapt's copy stays)
for r in "$out"/generated-sources/aapt/com/maxkeppeler/sheets/*/R.java; do
    if [ -e "$root/src/main/java/${r#"$out"/generated-sources/aapt/}" ]; then rm -f "$r"; fi
done
