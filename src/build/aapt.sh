#!/usr/bin/env bash
# Compiles the app's resources and those of its aars with Debian's aapt2, called by pom.xml with the aars'
# paths. Every resource the app defines keeps the id that the committed R.java gives it; the aars' classes
# go to target/classes, their R classes to target/generated-sources/aapt, and Robolectric finds the
# resource table and the manifest through com/android/tools/test_config.properties.
set -euo pipefail
T=$PWD/target
A=$T/aapt
rm -rf "$A" "$T/generated-sources/aapt"
mkdir -p "$A/flat" "$T/classes/com/android/tools" "$T/generated-sources/aapt"
overlays=() packages=()
for aar in ${1//:/ }; do
    name=$(basename "$aar" .aar)
    dir=$A/aar/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$A/flat/$name.zip"
        overlays+=(-R "$A/flat/$name.zip")
    fi
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt2 compile --dir src/main/res -o "$A/flat/app.zip"
# R.java's ids as aapt2's stable ids; style names turn _ back into .
awk '/static final class/ { type = $5 }
     / int [A-Za-z0-9_]+ = 0x/ { name = $5; if (type == "style") gsub("_", ".", name)
                                 print "com.renveza.toolku:" type "/" name " = " substr($7, 1, 10) }' \
    src/main/java/com/renveza/toolku/R.java > "$A/ids.txt"
aapt2 link -o "$A/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R "$A/flat/app.zip" --auto-add-overlay \
    --stable-ids "$A/ids.txt" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --java "$T/generated-sources/aapt"
rm "$T/generated-sources/aapt/com/renveza/toolku/R.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$A/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > "$T/classes/com/android/tools/test_config.properties"
