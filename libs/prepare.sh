#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes (classes.jar and libs/*.jar) go
# into target/classes, and aapt links their res/ with the app's into R.java for the app and each
# library (target/r) and into target/resources.apk, which Robolectric reads through
# com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
main=$(cd ../src/main && pwd)
out=$(pwd)/target
rm -rf "$out/aar-x" "$out/r"
mkdir -p "$out/aar-x" "$out/r" "$out/classes/com/android/tools"

# SmartRefreshLayout is built on the old support library: rewrite it to AndroidX.
for aar in "$out"/aar/refresh-*.aar; do
    java -cp "$(cat "$out/classpath.txt")" Jetify.java "$aar" "$aar.jetified"
    mv "$aar.jetified" "$aar"
done

res=()
packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-x/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt 1 rejects <id name="x"/> in values files.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"/<item type="id" name="\1"/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# The resources of the library stand-ins in stubs/.
res+=(-S ../stubs/res)
packages+=(com.allen.library com.scwang.wave)

rm -rf "$out/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" -A "$main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    ${extra:+--extra-packages "$extra"} -J "$out/r" -F "$out/resources.apk"

cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
PROPS
