#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes into target/classes, builds the content database from its SQL,
# runs Debian's aapt on the app's and the libraries' resources (R and the resources apk), compiles
# R, and writes the config through which Robolectric finds the app.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aar-unpacked" "$out/generated-sources/r" "$out/assets"
mkdir -p "$out/aar-unpacked" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools" "$out/assets"

res_dirs=(-S src/main/res)
packages=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

[ -d src/main/assets ] && cp -r src/main/assets/. "$out/assets/"
if [ -f src/main/database/Computer_Networks.sql ]; then
    mkdir -p "$out/assets/databases"
    rm -f "$out/assets/databases/Computer_Networks.db"
    sqlite3 "$out/assets/databases/Computer_Networks.db" < src/main/database/Computer_Networks.sql
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml "${res_dirs[@]}" -A "$out/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.apk" --extra-packages "$extra"
javac -nowarn -d "$out/classes" $(find "$out/generated-sources/r" -name '*.java')

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.apk
android_custom_package=com.quarovik
PROPS
